/*
 * Runs three library jobs in order against one IdCard, each with a fresh printing Recorder. First
 * it changes the transport PIN to a six-digit PIN. Then it blocks the PIN and unblocks it with the
 * PUK. Last it authenticates with the new PIN through a local eID server and backend. Each job is
 * started before the card is presented, and await blocks until the Recorder sees the named
 * callback. The card's state carries across steps: the PIN set in the first job is the one the
 * third job uses.
 */
package de.zalvenex.library;

import static de.zalvenex.library.api.Recorder.digits;

import android.app.Activity;

import de.oblelix.stubs.eidcard.IdCard;
import de.oblelix.stubs.eidcard.NfcCard;
import de.oblelix.stubs.eidcard.ShadowChipIsoDep;
import de.oblelix.stubs.eidserver.EidServer;
import de.zalvenex.library.api.Recorder;
import de.zalvenex.library.api.ZalvenexAuthenticationLibrary;
import de.zalvenex.library.api.authentication.Authentication;
import de.zalvenex.library.api.authentication.AuthenticationTest;
import de.zalvenex.library.api.authentication.Pin;
import de.zalvenex.library.api.pinChanger.TPin;
import de.zalvenex.library.api.unblock.Puk;
import de.zalvenex.stubs.ZBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's example: a caller's three jobs (change PIN, unblock, authenticate) under Robolectric
 * against the stand-ins, printing each step and what the library called back.
 * Run: mvn -B -ntp test -Dtest=LibraryExample -Dorg.slf4j.simpleLogger.defaultLogLevel=warn
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowChipIsoDep.class)
public class LibraryExample {

    /**
     * A new Recorder per step keeps each job's callbacks apart; print makes it echo them.
     */
    private static Recorder step(String step) {
        System.out.println("==> " + step);
        Recorder caller = new Recorder();
        caller.print = true;
        return caller;
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NfcCard.nfc(true);
        // The card starts with a five-digit transport PIN and a PUK, and trusts the eID server's
        // CVCA certificate.
        IdCard card = new IdCard().transportPin("12345").puk("1234567890").trust(EidServer.cvcaCertificate());

        Recorder caller = step("pinChanger().changeFiveDigitPin: transport PIN 12345 -> PIN 654321, card held to the phone");
        ZalvenexAuthenticationLibrary.INSTANCE.pinChanger()
                .changeFiveDigitPin(new TPin(digits("12345")), new Pin(digits("654321")), activity, caller);
        NfcCard.present(card);
        caller.await("success");
        System.out.println("    the card's PIN is now " + card.pin());

        // Sets the PIN tries to zero, so the unblock step has a blocked PIN to act on.
        card.pinTries(0);
        caller = step("unblocker().unblock with the PUK, for a card whose PIN is blocked");
        ZalvenexAuthenticationLibrary.INSTANCE.unblocker().unblock(new Puk(digits("1234567890")), activity, caller);
        NfcCard.present(card);
        caller.await("success");
        System.out.println("    PIN tries left: " + card.pinTries());

        // try-with-resources closes the backend and the eID server even when a step fails.
        try (EidServer eidServer = new EidServer(); ZBackend backend = new ZBackend("mobile-token-1", eidServer.tcTokenUrl())) {
            caller = step("authenticate(config).start(mobile token): backend " + backend.endpoint() + ", eService " + eidServer.serviceUrl());
            Authentication authentication = ZalvenexAuthenticationLibrary.INSTANCE.authenticate(AuthenticationTest.config(backend, activity));
            // The flow must report "started" before pinAuthentication is called.
            authentication.start("mobile-token-1", caller, null);
            caller.await("started");
            System.out.println("==> pinAuthentication(654321), card held to the phone");
            authentication.pinAuthentication(new Pin(digits("654321")), caller);
            NfcCard.present(card);
            caller.await("authenticated");
            System.out.println("    the eID server read: " + eidServer.sessions.get(0).dataGroups + "; the backend finished with " + backend.resultToken);
        }
    }
}
