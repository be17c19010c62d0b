/*
 * Runs ChangeablePasswordPaceExecutor with the PIN against an IdCard from the stubs, through a
 * Card wrapper that can simulate removal. loseAfterRefusal acts as a small state machine: at 1,
 * the first two-byte response whose first byte is 0x63 moves it to 2. At 2, the next transceive
 * resets the chip and throws CardLostException without sending. executor() answers PIN requests
 * from a queue and logs each request in asked, so a test can see which prompt a second run used.
 */
package de.zalvenex.eid.core.pace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import de.oblelix.stubs.eidcard.IdCard;
import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.card.api.ImmutableResponseAPDU;
import de.zalvenex.eid.card.api.security.PACEObjectIdentifiers;
import de.zalvenex.eid.card.api.security.PACESupportedCurves;
import de.zalvenex.eid.core.EmptyChatSupplier;
import de.zalvenex.eid.core.api.passwords.CardAccessNumber;
import de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber;
import de.zalvenex.eid.core.api.passwords.SixDigitPassword;
import de.zalvenex.eid.core.card.CardDeactivatedException;
import de.zalvenex.eid.core.passwords.PasswordFactoryImpl;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PACE with the PIN against the ID card stand-in: a refusal met by a lost card, a deactivated card. */
@RunWith(RobolectricTestRunner.class)
public class PaceExecutorTest {

    private final IdCard chip = new IdCard();
    private int loseAfterRefusal; // 1: the command after the next refusal finds the card gone
    private final Card card = new Card() {
        @Override
        public <T> T transceive(de.zalvenex.eid.card.api.CommandAPDU<T> c) throws CardLostException, CardProcessingException {
            // At 2, it drops back to 0 before throwing, so exactly one command is lost and later
            // commands reach the chip.
            if (loseAfterRefusal == 2) {
                loseAfterRefusal = 0;
                chip.reset();
                throw new CardLostException("taken away");
            }
            byte[] response = chip.transceive(c.getBytes().getBytes());
            // A refusal is recognised as a bare status word with first byte 0x63; a longer
            // response never counts.
            if (loseAfterRefusal == 1 && response.length == 2 && response[0] == 0x63) {
                loseAfterRefusal = 2;
            }
            return c.getResponseHandler().handle(ImmutableResponseAPDU.of(response));
        }
    };
    private final List<String> asked = new ArrayList<>();

    /**
     * Turns each character into its digit by subtracting '0', e.g. '7' - '0' = 7; it needs at
     * least six characters and ignores any beyond the sixth.
     */
    private static <P extends SixDigitPassword> P digits(P p, String d) {
        p.setFirstDigit(d.charAt(0) - '0');
        p.setSecondDigit(d.charAt(1) - '0');
        p.setThirdDigit(d.charAt(2) - '0');
        p.setFourthDigit(d.charAt(3) - '0');
        p.setFifthDigit(d.charAt(4) - '0');
        p.setSixthDigit(d.charAt(5) - '0');
        return p;
    }

    /** The executor as the PIN processes build it; the user answers with the given PINs in turn. */
    private ChangeablePasswordPaceExecutor<PersonalIdentificationNumber> executor(String... pins) {
        // A mutable queue of answers; each PIN request removes the first, and a request beyond the
        // given PINs throws.
        List<String> answers = new ArrayList<>(List.of(pins));
        PacePasswordSupplier<PersonalIdentificationNumber> pin = new PacePasswordSupplier<>(
                () -> {
                    asked.add("PIN");
                    return digits(new PasswordFactoryImpl().pin(), answers.remove(0));
                },
                tries -> {
                    asked.add("PIN " + tries);
                    return digits(new PasswordFactoryImpl().pin(), answers.remove(0));
                });
        PacePasswordSupplier<CardAccessNumber> can = new PacePasswordSupplier<>(
                () -> {
                    asked.add("CAN");
                    return digits(new PasswordFactoryImpl().can(), "500540");
                },
                tries -> {
                    // Any wrong-CAN report fails the test, since the CAN given is the one the
                    // tests expect the chip to accept.
                    throw new AssertionError("CAN wrong");
                });
        // Resets the chip before each new executor.
        chip.reset();
        return new ChangeablePasswordPaceExecutor<>(() -> card, () -> false, new EmptyChatSupplier(), pin, can,
                new SecureRandom(), PACEObjectIdentifiers.DEFAULT_VALID_OIDS_EMRTD, PACESupportedCurves.ID_CURVE_MAP_EMRTD);
    }

    @Test
    public void aRefusedPinIsNotTriedAgainOnTheNextCard() throws Exception {
        // Trace: the first run sends 111111, the chip refuses it with two tries left, and the
        // command after the refusal finds the card gone. The second run then prompts again with
        // TWO and succeeds with 123456; the asked list shows the refused PIN was not reused.
        ChangeablePasswordPaceExecutor<PersonalIdentificationNumber> executor = executor("111111", "123456");
        loseAfterRefusal = 1;
        try {
            executor.execute();
            fail();
        } catch (CardLostException e) {
            assertEquals(2, chip.pinTries());
        }

        executor.execute();

        assertEquals(List.of("PIN", "PIN TWO"), asked);
    }

    @Test(expected = CardDeactivatedException.class)
    public void deactivatedCardEndsPace() throws Exception {
        // A deactivated chip makes the first run throw CardDeactivatedException instead of asking
        // again.
        chip.deactivated(true);
        executor("123456").execute();
    }
}
