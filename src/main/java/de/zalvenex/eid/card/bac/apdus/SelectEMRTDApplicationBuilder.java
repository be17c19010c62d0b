package de.zalvenex.eid.card.bac.apdus;

import de.zalvenex.eid.card.CardUtils;
import de.zalvenex.eid.card.api.CommandAPDU;
import org.bouncycastle.util.encoders.Hex;

/**
 * SELECT of the eMRTD (LDS1) application, 00 A4 04 0C 07 A0000002471001; not 9000 is a
 * StatusWordException.
 */
public final class SelectEMRTDApplicationBuilder {
  private static final byte[] AID = Hex.decode("A0000002471001");

  public CommandAPDU<Void> build() {
    return CardUtils.command(0x00, 0xA4, 0x04, 0x0C, AID, -1, CardUtils::requireOk);
  }
}
