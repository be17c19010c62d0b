/*
 * Builds BAC's EXTERNAL AUTHENTICATE from the caller's E.IFD || M.IFD and splits the chip's answer
 * into E.IC and M.IC. data must be set before build, since build reads its bytes at once. The
 * response handler checks in order: 6300 first, then any status other than OK, then the answer's
 * length.
 */
package de.zalvenex.eid.card.bac.apdus;

import de.zalvenex.eid.card.CardUtils;
import de.zalvenex.eid.card.StatusWordException;
import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.card.pace.apdus.InvalidSecretException;

import java.util.Arrays;

/**
 * BAC's EXTERNAL AUTHENTICATE, 00 82 00 00 28 (E.IFD || M.IFD) 28 (ICAO 9303-11 4.3); 6300 means
 * a wrong MRZ (InvalidSecretException).
 */
public final class ExternalAuthenticateBuilder {

  private static final int E_LENGTH = 32;
  private static final int M_LENGTH = 8;

  private ByteArray data;

  public ExternalAuthenticateBuilder data(final ByteArray data) {
    this.data = data;
    return this;
  }

  public CommandAPDU<ExternalAuthenticateResult> build() {
    // The expected answer length is 32 + 8 = 40 bytes.
    return CardUtils.command(0x00, 0x82, 0x00, 0x00, data.getBytes(), E_LENGTH + M_LENGTH, r -> {
      if (r.getSW() == 0x6300) {
        throw new InvalidSecretException("Mutual authentication failed");
      }
      if (r.getSW() != CardUtils.SW_OK) {
        throw new StatusWordException("External Authenticate failed", r.getSW());
      }
      // Missing data becomes an empty array, so it fails the length check below instead of giving
      // null.
      final byte[] d = r.getData().orElse(new byte[0]);
      if (d.length != E_LENGTH + M_LENGTH) {
        throw new CardProcessingException("External Authenticate answer of " + d.length + " bytes");
      }
      // Bytes 0 to 31 are E.IC, bytes 32 to 39 are M.IC.
      final ByteArray e = ImmutableByteArray.of(Arrays.copyOf(d, E_LENGTH));
      final ByteArray m = ImmutableByteArray.of(Arrays.copyOfRange(d, E_LENGTH, d.length));
      return new ExternalAuthenticateResult() {
        @Override
        public ByteArray eICC() {
          return e;
        }

        @Override
        public ByteArray mICC() {
          return m;
        }
      };
    });
  }
}
