package de.zalvenex.eid.card.pace.apdus;

import de.zalvenex.eid.card.CardUtils;
import de.zalvenex.eid.card.StatusWordException;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.asn1.ASN1Utils;

import java.io.IOException;
import java.util.Map;

/**
 * GENERAL AUTHENTICATE of PACE, 10|00 86 00 00 7C{..} 00: the first three steps chained (CLA 10),
 * the last not (BSI TR-03110-3 B.11.2). The command yields the data objects inside the response's
 * 7C; a 63xx status word (the chip rejected the token, i.e. the password) is an
 * InvalidSecretException.
 */
public final class GeneralAuthenticatePACEBuilder {

  public static final int TAG_DYNAMIC_AUTHENTICATION_DATA = 0x7C;

  private byte[] data = new byte[0];
  private boolean last;

  /** The data objects inside 7C; none for the first step. */
  public GeneralAuthenticatePACEBuilder data(final byte[] data) {
    this.data = data;
    return this;
  }

  public GeneralAuthenticatePACEBuilder last(final boolean last) {
    this.last = last;
    return this;
  }

  public CommandAPDU<Map<Integer, byte[]>> build() {
    return CardUtils.command(last ? 0x00 : 0x10, 0x86, 0x00, 0x00, ASN1Utils.tlv(TAG_DYNAMIC_AUTHENTICATION_DATA, data), 0,
        r -> {
          if ((r.getSW() & 0xFF00) == 0x6300) {
            throw new InvalidSecretException(String.format("PACE failed with SW %04X", r.getSW()));
          }
          if (r.getSW() != CardUtils.SW_OK) {
            throw new StatusWordException("General Authenticate failed", r.getSW());
          }
          try {
            final byte[] outer = ASN1Utils.parse(r.getData().orElse(new byte[0])).get(TAG_DYNAMIC_AUTHENTICATION_DATA);
            if (outer == null) {
              throw new CardProcessingException("No dynamic authentication data");
            }
            return ASN1Utils.parse(outer);
          } catch (final IOException e) {
            throw new CardProcessingException("Malformed dynamic authentication data", e);
          }
        });
  }
}
