/*
 * Drives the library's unblocker against an IdCard under Robolectric, with ShadowChipIsoDep
 * carrying the NFC traffic to the card. Each test sets the card's PUK and PIN tries, unblocks,
 * waits for a Recorder line and then reads the counters back from the card.
 */
package de.zalvenex.library.api;

import static de.zalvenex.library.api.Recorder.digits;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import de.oblelix.stubs.eidcard.IdCard;
import de.oblelix.stubs.eidcard.NfcCard;
import de.oblelix.stubs.eidcard.ShadowChipIsoDep;
import de.zalvenex.library.api.unblock.Puk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Unblocking the card's PIN with the PUK through unblocker(), with the card stand-in held to the phone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowChipIsoDep.class)
public class UnblockerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder caller = new Recorder();

    /**
     * NFC is switched on before unblock is called, and the card is presented only after the call.
     */
    private void unblock(IdCard card, String puk) {
        NfcCard.nfc(true);
        ZalvenexAuthenticationLibrary.INSTANCE.unblocker().unblock(new Puk(digits(puk)), activity, caller);
        NfcCard.present(card);
    }

    @Test
    public void unblocksABlockedPin() {
        IdCard card = new IdCard().puk("1234567890").pinTries(0);
        unblock(card, "1234567890");
        caller.await("success");
        // A blocked PIN (0 tries) goes back to 3 tries.
        assertEquals(3, card.pinTries());
    }

    @Test
    public void aCardThatIsNotBlockedIsSaid() {
        IdCard card = new IdCard().puk("1234567890").pinTries(2);
        unblock(card, "1234567890");
        caller.await("not blocked");
        assertEquals(2, card.pinTries());
    }

    @Test
    public void aWrongPukIsReported() {
        IdCard card = new IdCard().puk("1234567890").pinTries(0);
        unblock(card, "0987654321");
        caller.await("puk wrong");
        assertEquals(0, card.pinTries());
        // The wrong PUK costs one of the card's default ten PUK tries and leaves the PIN blocked.
        assertEquals(9, card.pukTries());
    }
}
