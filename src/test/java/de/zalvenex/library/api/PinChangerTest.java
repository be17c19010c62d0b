/*
 * Tests pinChanger() against an IdCard set up differently for each case. change() switches NFC on,
 * starts changeFiveDigitPin with the old and new PIN, and presents the card. Each test then awaits
 * the Recorder's named outcome and checks the card's PIN and tries. The same changer and Recorder
 * serve both rounds in the CAN test.
 */
package de.zalvenex.library.api;

import static de.zalvenex.library.api.Recorder.digits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import de.oblelix.stubs.eidcard.IdCard;
import de.oblelix.stubs.eidcard.NfcCard;
import de.oblelix.stubs.eidcard.ShadowChipIsoDep;
import de.zalvenex.library.api.authentication.Pin;
import de.zalvenex.library.api.pinChanger.PinChanger;
import de.zalvenex.library.api.pinChanger.TPin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Changing the card's PIN through pinChanger(), with the card stand-in held to the phone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowChipIsoDep.class)
public class PinChangerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final PinChanger changer = ZalvenexAuthenticationLibrary.INSTANCE.pinChanger();
    private final Recorder caller = new Recorder();

    private void change(IdCard card, String transportPin, String newPin) {
        NfcCard.nfc(true);
        // The change is started before the card is presented, so it waits for the tag.
        changer.changeFiveDigitPin(new TPin(digits(transportPin)), new Pin(digits(newPin)), activity, caller);
        NfcCard.present(card);
    }

    @Test
    public void changesTheTransportPinToASixDigitPin() {
        IdCard card = new IdCard().transportPin("12345");
        change(card, "12345", "654321");
        caller.await("success");
        assertEquals("654321", card.pin());
        assertFalse(card.isTransportPin());
    }

    @Test
    public void changesASixDigitPinWithTheTestHook() {
        IdCard card = new IdCard().pin("123456");
        // With the hook set to 6, the five entered digits 12345 plus 6 give 123456, the card's
        // current PIN.
        changer._useForTestingOnlySetSixthDigitOfOldPin(6);
        change(card, "12345", "654321");
        caller.await("success");
        assertEquals("654321", card.pin());
    }

    @Test
    public void aWrongPinReportsTheTriesLeft() {
        IdCard card = new IdCard().transportPin("12345");
        change(card, "11111", "654321");
        // A wrong five-digit PIN costs one try, from three down to two, and leaves the old PIN in
        // place.
        caller.await("secret wrong " + SecretWrong.PIN_WRONG_TWO_PIN_TRIES_LEFT_PIN_REQUIRED);
        assertEquals(2, card.pinTries());
        assertEquals("12345", card.pin());
    }

    @Test
    public void aSuspendedPinAsksForTheCanAndGoesOnWithIt() {
        // One try left makes the change stop and ask for the CAN first, without spending that try.
        IdCard card = new IdCard().transportPin("12345").pinTries(1).can("500540");
        change(card, "12345", "654321");
        caller.await("check failed " + CheckFailedReason.ONE_PIN_TRY_LEFT_CAN_PIN_REQUIRED);
        assertEquals(1, card.pinTries());

        // With the CAN set, the same change goes through and the tries are back at three.
        changer.setCan(new Can(digits("500540")));
        change(card, "12345", "654321");
        caller.await("success");
        assertEquals("654321", card.pin());
        assertEquals(3, card.pinTries());
    }

    @Test
    public void aBlockedCardEndsTheChange() {
        // With no tries left, the change ends as CARD_BLOCKED and the PIN stays as it was.
        IdCard card = new IdCard().transportPin("12345").pinTries(0);
        change(card, "12345", "654321");
        caller.await("terminated CARD_BLOCKED");
        assertEquals("12345", card.pin());
    }
}
