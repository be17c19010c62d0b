/*
 * Wraps an APDU byte string from the server as a CommandAPDU, passing the bytes on unchanged. The
 * case and the extended length flag come from the array length, and the class flags come from the
 * first byte. The response handler turns the card's answer back into one array for TransmitStep.
 */
package de.zalvenex.eid.core.authentication.paos.steps;

import de.zalvenex.eid.card.api.CLA;
import de.zalvenex.eid.card.api.Case;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.card.api.ImmutableCommandAPDU;

import java.io.ByteArrayOutputStream;

/** A command APDU of the eID server as it came (ISO 7816-3 cases by length); the response is its data followed by SW1 SW2. */
final class RawCommandAPDU {

  private RawCommandAPDU() {}

  static CommandAPDU<byte[]> of(final byte[] apdu) {
    if (apdu.length < 4) {
      throw new IllegalArgumentException("APDU shorter than its header");
    }
    // A zero at offset 4 in an APDU of at least 7 bytes marks extended length.
    final boolean extended = apdu.length >= 7 && apdu[4] == 0;
    final Case apduCase;
    if (apdu.length == 4) {
      apduCase = Case.NO_DATA;
    } else if (apdu.length == 5 || extended && apdu.length == 7) {
      apduCase = Case.RECEIVING_DATA;
    } else {
      // Example: a short APDU of 10 bytes with byte 4 equal to 5 has header 5 plus Lc 5, which
      // makes SENDING_DATA; 11 bytes would add one Le byte.
      final int lc = extended ? ((apdu[5] & 0xFF) << 8) | (apdu[6] & 0xFF) : apdu[4] & 0xFF;
      final int header = extended ? 7 : 5;
      if (apdu.length == header + lc) {
        apduCase = Case.SENDING_DATA;
      } else if (apdu.length == header + lc + (extended ? 2 : 1)) {
        apduCase = Case.SENDING_AND_RECEIVING_DATA;
      } else {
        throw new IllegalArgumentException("APDU length does not match its Lc");
      }
    }
    // CLA bits 0x0C mark secure messaging and bit 0x10 marks command chaining.
    final boolean sm = (apdu[0] & 0x0C) != 0;
    final boolean chaining = (apdu[0] & 0x10) != 0;
    return ImmutableCommandAPDU.<byte[]>builder()
        .isExtendedLength(extended)
        .getCase(apduCase)
        .cLA(sm ? (chaining ? CLA.SM_CHAINING : CLA.SM) : (chaining ? CLA.CHAINING : CLA.PLAIN))
        .bytes(ImmutableByteArray.of(apdu))
        .responseHandler(r -> {
          final ByteArrayOutputStream out = new ByteArrayOutputStream();
          final byte[] data = r.getData().orElse(new byte[0]);
          out.write(data, 0, data.length);
          // SW1 comes before SW2; write keeps only the low eight bits of its int, so the shift
          // gives the high byte first.
          out.write(r.getSW() >> 8);
          out.write(r.getSW());
          return out.toByteArray();
        })
        .build();
  }
}
