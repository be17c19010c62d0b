package de.zalvenex.eid.core.api.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import de.zalvenex.eid.core.api.chat.CHAT.AccessRight;

import java.util.EnumSet;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

/** CHAT bits per BSI TR-03110-4 (authentication terminals): bit 0 age verification, DG n at bit 7+n. */
public class CHATTest {

    // id-AT, relative authorization 00 00 00 18 01: age verification (bit 0), DG4 (bit 11), DG5 (bit 12)
    private static final String REQUIRED = "7F4C12060904007F0007030102025305000000" + "1801";
    // DG9 place of birth (bit 16) and DG17 place of residence (bit 24)
    private static final String OPTIONAL = "7F4C12060904007F000703010202530500" + "01010000";

    @Test
    public void serverChatsDecodeToRightsAndEncodeBackForPace() {
        final CHAT chat = new CHAT(CHAT.decode(Hex.decode(REQUIRED)), CHAT.decode(Hex.decode(OPTIONAL)));

        assertEquals(EnumSet.of(AccessRight.AGE_VERIFICATION, AccessRight.GIVEN_NAMES, AccessRight.FAMILY_NAMES), chat.getRequiredRights());
        assertEquals(EnumSet.of(AccessRight.PLACE_OF_BIRTH, AccessRight.PLACE_OF_RESIDENCE), chat.getOptionalRights());
        assertArrayEquals(Hex.decode("7F4C12060904007F00070301020253050001011801"), chat.getEncoded());
        assertArrayEquals(Hex.decode(REQUIRED), chat.restrictOptionalRights(EnumSet.noneOf(AccessRight.class)).getEncoded());
    }
}
