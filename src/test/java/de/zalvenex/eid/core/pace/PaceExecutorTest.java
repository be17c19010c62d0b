package de.zalvenex.eid.core.pace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import de.oblelix.stubs.eidcard.IdCard;
import de.zalvenex.eid.card.FileReader;
import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.card.api.ImmutableResponseAPDU;
import de.zalvenex.eid.card.api.security.PACEObjectIdentifiers;
import de.zalvenex.eid.card.api.security.PACESupportedCurves;
import de.zalvenex.eid.card.pace.ImmutableSecret;
import de.zalvenex.eid.card.pwd.ChangePinBuilder;
import de.zalvenex.eid.core.EmptyChatSupplier;
import de.zalvenex.eid.core.api.passwords.CardAccessNumber;
import de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber;
import de.zalvenex.eid.core.api.passwords.SixDigitPassword;
import de.zalvenex.eid.core.card.CardBlockedException;
import de.zalvenex.eid.core.card.CardDeactivatedException;
import de.zalvenex.eid.core.passwords.PasswordFactoryImpl;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PACE with the PIN against the ID card stand-in: retry counter, CAN for a suspended PIN, secure messaging. */
@RunWith(RobolectricTestRunner.class)
public class PaceExecutorTest {

    private final IdCard chip = new IdCard();
    private int loseAfterRefusal; // 1: the command after the next refusal finds the card gone
    private final Card card = new Card() {
        @Override
        public <T> T transceive(de.zalvenex.eid.card.api.CommandAPDU<T> c) throws CardLostException, CardProcessingException {
            if (loseAfterRefusal == 2) {
                loseAfterRefusal = 0;
                chip.reset();
                throw new CardLostException("taken away");
            }
            byte[] response = chip.transceive(c.getBytes().getBytes());
            if (loseAfterRefusal == 1 && response.length == 2 && response[0] == 0x63) {
                loseAfterRefusal = 2;
            }
            return c.getResponseHandler().handle(ImmutableResponseAPDU.of(response));
        }
    };
    private final List<String> asked = new ArrayList<>();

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
                    throw new AssertionError("CAN wrong");
                });
        chip.reset();
        return new ChangeablePasswordPaceExecutor<>(() -> card, () -> false, new EmptyChatSupplier(), pin, can,
                new SecureRandom(), PACEObjectIdentifiers.DEFAULT_VALID_OIDS_EMRTD, PACESupportedCurves.ID_CURVE_MAP_EMRTD);
    }

    @Test
    public void rightPinGivesSecureMessagingWithTheChip() throws Exception {
        PaceExecutionResult result = executor("123456").execute();

        assertEquals(List.of("PIN"), asked);
        assertEquals(32, result.getIdPICC().getBytes().length);
        // command data encrypted by the adapter, then a response decrypted by it
        result.getCard().transceive(new ChangePinBuilder()
                .newSecret(ImmutableSecret.of("654321".getBytes(StandardCharsets.US_ASCII))).build());
        assertEquals("654321", chip.pin());
        byte[] cardSecurity = new FileReader(result.getCard()).read((byte) 0x1D, d -> d);
        assertEquals(CMSObjectIdentifiers.signedData, ASN1Sequence.getInstance(cardSecurity).getObjectAt(0));
    }

    @Test
    public void wrongPinIsAskedAgainWithTheTriesLeft() throws Exception {
        executor("111111", "123456").execute();

        assertEquals(List.of("PIN", "PIN TWO"), asked);
        assertEquals(3, chip.pinTries());
    }

    @Test
    public void aRefusedPinIsNotTriedAgainOnTheNextCard() throws Exception {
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

    @Test
    public void suspendedPinTakesTheCanFirst() throws Exception {
        chip.pinTries(2);

        executor("111111", "123456").execute();

        assertEquals(List.of("PIN", "CAN", "PIN ONE"), asked);
        assertEquals(3, chip.pinTries());
    }

    @Test
    public void blockedPinEndsPace() throws Exception {
        chip.pinTries(0);
        try {
            executor("123456").execute();
            fail();
        } catch (CardBlockedException e) {
            assertEquals(0, chip.pinTries());
        }
    }

    @Test(expected = CardDeactivatedException.class)
    public void deactivatedCardEndsPace() throws Exception {
        chip.deactivated(true);
        executor("123456").execute();
    }
}
