/*
 * Builds GET CHALLENGE and turns a successful response into an immutable challenge of exactly 8
 * bytes.
 */
package de.zalvenex.eid.card.ta.apdus;

import de.zalvenex.eid.card.CardUtils;
import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.api.ImmutableByteArray;

/**
 * GET CHALLENGE, 00 84 00 00 08: an 8-byte challenge of the chip.
 */
public final class GetChallengeBuilder {
  private static final int LENGTH = 8;

  public CommandAPDU<ByteArray> build() {
    // No command data is sent and LENGTH is passed as the expected length; the handler rejects any
    // other data length, so a 16-byte answer throws CardProcessingException.
    return CardUtils.command(0x00, 0x84, 0x00, 0x00, new byte[0], LENGTH, r -> {
      final byte[] challenge = CardUtils.okData(r);
      if (challenge.length != LENGTH) {
        throw new CardProcessingException("Challenge of " + challenge.length + " bytes");
      }
      return ImmutableByteArray.of(challenge);
    });
  }
}
