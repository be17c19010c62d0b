package de.zalvenex.eid.card.sm;

import static org.junit.Assert.assertEquals;

import de.zalvenex.eid.card.CardUtils;
import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.card.api.ImmutableResponseAPDU;
import de.zalvenex.eid.card.crypto.keygeneration.SMKeyGenerator3DES;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 3DES secure messaging as in the worked example of ICAO 9303-11 (Appendix D), which the AES card stand-in cannot check. */
@RunWith(RobolectricTestRunner.class)
public class SMAdapterTest {

    @Test
    public void wrapsAndUnwrapsLikeTheIcaoExample() throws Exception {
        SMKeys keys = new SMKeyGenerator3DES(ImmutableByteArray.of(Hex.decode("0036D272F5C350ACAC50C3F572D23600"))).generate();
        assertEquals("979ec13b1cbfe9dcd01ab0fed307eae5", Hex.toHexString(keys.kENC.getBytes()));
        assertEquals("f1cb1f1fb5adf208806b89dc579dc1f8", Hex.toHexString(keys.kMAC.getBytes()));
        String[] sent = new String[1];
        Card chip = new Card() {
            @Override
            public <T> T transceive(CommandAPDU<T> c) throws de.zalvenex.eid.card.api.CardProcessingException {
                sent[0] = Hex.toHexString(c.getBytes().getBytes());
                // The same fixed response comes back for every command, and the adapter has to
                // accept it for transceive to return.
                return c.getResponseHandler().handle(ImmutableResponseAPDU.of(Hex.decode("990290008e08fa855a5d4c50a8ed9000")));
            }
        };
        SMAdapter adapter = new SMAdapter(chip, keys, ImmutableByteArray.of(Hex.decode("887022120C06C226")));

        // SELECT EF.COM
        adapter.transceive(CardUtils.command(0x00, 0xA4, 0x02, 0x0C, Hex.decode("011E"), -1, CardUtils::requireOk));

        // An exact byte comparison, so any change in how the adapter builds, pads, encrypts or
        // MACs the command shows here.
        assertEquals("0ca4020c158709016375432908c044f68e08bf8b92d635ff24f800", sent[0]);
    }
}
