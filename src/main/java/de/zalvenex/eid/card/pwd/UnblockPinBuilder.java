package de.zalvenex.eid.card.pwd;

import de.zalvenex.eid.card.CardUtils;
import de.zalvenex.eid.card.api.CommandAPDU;

/**
 * RESET RETRY COUNTER of the PIN, 00 2C 03 03, sent after PACE with the PUK.
 */
public final class UnblockPinBuilder {
  public CommandAPDU<Void> build() {
    return CardUtils.command(0x00, 0x2C, 0x03, 0x03, new byte[0], -1, CardUtils::requireOk);
  }
}
