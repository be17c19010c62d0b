package de.zalvenex.eid.card.bac.apdus;

import de.zalvenex.eid.card.CardUtils;
import de.zalvenex.eid.card.api.CommandAPDU;

/**
 * SELECT MF, 00 A4 00 0C 02 3F00. The status word is not checked.
 */
public final class SelectMasterfileBuilder {
  public CommandAPDU<Void> build() {
    return CardUtils.command(0x00, 0xA4, 0x00, 0x0C, new byte[] {0x3F, 0x00}, -1, r -> null);
  }
}
