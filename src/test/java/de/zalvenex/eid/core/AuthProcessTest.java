/*
 * Runs the PIN-based eID authentication process from FactoryProvider against a stub eID server and
 * a stub ID card, recording each callback as a short string. run wraps the stub card in a Card
 * that can fail on a chosen command, builds the process with callbacks dispatched on the calling
 * thread, starts it and waits on a latch that the first result callback releases. Tests then
 * compare the recorded events and the sessions the stub server kept.
 */
package de.zalvenex.eid.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.oblelix.stubs.eidcard.IdCard;
import de.oblelix.stubs.eidserver.EidServer;
import de.oblelix.stubs.eidserver.PaosSession;
import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.CardProvider;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.api.ImmutableResponseAPDU;
import de.zalvenex.eid.core.api.FactoryProvider;
import de.zalvenex.eid.core.api.callbacks.AuthenticationCallback;
import de.zalvenex.eid.core.api.callbacks.AuthenticationResultCallback;
import de.zalvenex.eid.core.api.callbacks.CardStatusCallback;
import de.zalvenex.eid.core.api.callbacks.CertificateDescription;
import de.zalvenex.eid.core.api.callbacks.ExtendedPasswordCallback;
import de.zalvenex.eid.core.api.chat.CHAT;
import de.zalvenex.eid.core.api.passwords.CardAccessNumber;
import de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber;
import de.zalvenex.eid.core.api.process.ConfigBuilder;
import de.zalvenex.eid.core.support.Consumer;
import de.zalvenex.eid.core.support.Optional;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** eID online authentication of the card core against the eService/eID server and ID card stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AuthProcessTest {

    private EidServer server;
    /**
     * The stub card trusts the server's CVCA certificate.
     */
    private final IdCard chip = new IdCard().trust(EidServer.cvcaCertificate());
    /**
     * Filled from the process's callbacks through the synchronized event method and copied under
     * the same lock in run.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * A count of one: the first result callback releases run; a later end would still record an
     * event but is not waited for.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    /** Command bytes (hex prefix) on which the card is taken away; null keeps it. */
    private String removeOn;

    @Before
    public void setUp() throws Exception {
        server = new EidServer();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    /**
     * Synchronized on the test instance, the same monitor run holds when it copies the list.
     */
    private synchronized void event(String event) {
        events.add(event);
    }

    private List<String> run(String tcTokenUrl) throws Exception {
        final Card card = new Card() {
            @Override
            public <T> T transceive(CommandAPDU<T> command) throws CardLostException, de.zalvenex.eid.card.api.CardProcessingException {
                byte[] bytes = command.getBytes().getBytes();
                // Hex.toHexString gives lowercase hex, so removeOn must be lowercase to match.
                if (removeOn != null && org.bouncycastle.util.encoders.Hex.toHexString(bytes).startsWith(removeOn)) {
                    throw new CardLostException("card removed");
                }
                // Otherwise the command's bytes go to the stub card, and its reply is parsed and
                // passed to the command's own response handler.
                return command.getResponseHandler().handle(ImmutableResponseAPDU.of(chip.transceive(bytes)));
            }
        };
        // With callbackDispatcher(Runnable::run) each callback runs directly on the thread that
        // raises it.
        FactoryProvider.createProcessFactory().pinAuthentication()
                .config(new ConfigBuilder().connectionRetries(1).build())
                .tcTokenUrl(new URL(tcTokenUrl))
                .authenticationCallback(new AuthenticationCallback() {
                    // The rights shown with the certificate, kept for onAccessRightsRequired.
                    private CHAT shown;

                    @Override
                    public void onShowCertificateAndAccessRights(CertificateDescription description, CHAT chat, Optional<Date> date) {
                        shown = chat;
                        event("certificate " + description.getSubjectName() + " " + chat.getRequiredRights());
                    }

                    @Override
                    public void onAccessRightsRequired(Consumer<CHAT> consumer) {
                        // Accepts exactly the rights that were shown, neither widening nor
                        // narrowing them.
                        consumer.accept(shown);
                    }

                    @Override
                    public void onCertificateSerialNumberDetermined(Optional<Integer> serialNumber) {
                        // the stand-in card's EF.CardSecurity holds no document signer certificate
                    }

                    @Override
                    public void onRefreshAddressDetermined(URL refreshAddress) {
                        // Only the path is recorded, for example "address /refresh" in the
                        // card-loss test.
                        event("address " + refreshAddress.getPath());
                    }

                    @Override
                    public void onStateChanged(State state) {
                        event(state.name());
                    }
                })
                .cardProvider(new CardProvider() {
                    @Override
                    public Card waitForCard() {
                        // The same card is returned at once on every call, so the process never
                        // waits for a card.
                        return card;
                    }

                    @Override
                    public void close() {
                    }
                })
                .callbackDispatcher(Runnable::run)
                .cardStatusCallback(new CardStatusCallback() {
                    // Card status changes are not recorded.
                    public void onWaitingForCard() {}
                    public void onCardFound() {}
                    public void onCardLost() {}
                    public void onWrongCard() {}
                    public void onCardBlocked() {}
                    public void onCardDeactivated() {}
                })
                .resultCallback(new AuthenticationResultCallback() {
                    // Each outcome ends the run with its own text, which the tests compare.
                    public void onSuccess() { end("success"); }
                    public void onError() { end("error"); }
                    public void onStopped() { end("stopped"); }
                    public void onELNotSupported() { end("extended length not supported"); }
                    public void onCardUnrecoverablyLost() { end("card lost"); }
                    public void onConnectionError() { end("connection error"); }
                })
                .passwordCallback(new ExtendedPasswordCallback<PersonalIdentificationNumber>() {
                    public void onPasswordRequired(Consumer<PersonalIdentificationNumber> consumer) {
                        // The PIN 123456, set digit by digit.
                        PersonalIdentificationNumber pin = FactoryProvider.createPasswordFactory().pin();
                        int[] digits = {1, 2, 3, 4, 5, 6};
                        pin.setFirstDigit(digits[0]);
                        pin.setSecondDigit(digits[1]);
                        pin.setThirdDigit(digits[2]);
                        pin.setFourthDigit(digits[3]);
                        pin.setFifthDigit(digits[4]);
                        pin.setSixthDigit(digits[5]);
                        consumer.accept(pin);
                    }
                    // A wrong PIN or a CAN request ends the run without calling the consumer; the
                    // latch releases run regardless.
                    public void onWrongPassword(TriesLeft triesLeft, Consumer<PersonalIdentificationNumber> consumer) { end("wrong PIN"); }
                    public void onCanRequired(Consumer<CardAccessNumber> consumer) { end("CAN required"); }
                    public void onCanWrong(Consumer<CardAccessNumber> consumer) { end("CAN wrong"); }
                })
                .build()
                .start();
        // Fails the test when no result callback arrives within 60 seconds.
        assertTrue("process did not end", done.await(60, TimeUnit.SECONDS));
        synchronized (this) {
            // A copy, so later callbacks cannot change the list the test compares.
            return new ArrayList<>(events);
        }
    }

    private void end(String result) {
        event(result);
        done.countDown();
    }

    @Test
    public void cardLostAfterPaceIsUnrecoverable() throws Exception {
        // The card is taken away on the first command whose hex starts with "0c84".
        removeOn = "0c84";

        List<String> events = run(server.tcTokenUrl());

        // The first event is left out of the comparison; after it come PACE completion, the
        // refresh address and the unrecoverable card loss, and the server records its first
        // session as failed.
        assertEquals(List.of("PACE_COMPLETED", "address /refresh", "card lost"), events.subList(1, events.size()));
        assertEquals(PaosSession.ERROR, server.sessions.get(0).result);
    }

    @Test
    public void missingTcTokenIsAConnectionError() throws Exception {
        // A service path with no TC token behind it: the process reports only a connection error
        // and the server keeps no session.
        List<String> events = run(server.serviceUrl() + "/no-tctoken");

        assertEquals(List.of("connection error"), events);
        assertTrue(server.sessions.isEmpty());
    }
}
