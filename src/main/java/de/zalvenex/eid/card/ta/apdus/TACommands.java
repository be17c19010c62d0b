/*
 * Encodes the plain-class command APDUs of terminal authentication by hand and attaches a response
 * handler that accepts only SW_OK. concat joins the TLVs that the builders put into the data
 * field.
 */
package de.zalvenex.eid.card.ta.apdus;

import de.zalvenex.eid.card.CardUtils;
import de.zalvenex.eid.card.api.CLA;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.card.api.Case;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.card.api.ImmutableCommandAPDU;

import java.io.ByteArrayOutputStream;

/** Plain case-3 commands of terminal authentication (BSI TR-03110-3 B.11): short or extended length, 9000 expected. */
final class TACommands {

  private TACommands() {}

  static CommandAPDU<Void> command(final String name, final int ins, final int p1, final int p2, final byte[] data) {
    // Lc needs the extended three-byte form once the data exceeds 255 bytes: 300 bytes gives 00 01
    // 2C, while 200 bytes gives the single byte C8.
    final boolean extended = data.length > 255;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(0x00);
    out.write(ins);
    out.write(p1);
    out.write(p2);
    if (extended) {
      out.write(0x00);
      // ByteArrayOutputStream.write(int) keeps only the low 8 bits, so the high byte is shifted
      // down here and the next write supplies the low byte.
      out.write(data.length >>> 8);
    }
    out.write(data.length);
    out.write(data, 0, data.length);
    return ImmutableCommandAPDU.<Void>builder()
        .isExtendedLength(extended)
        .getCase(Case.SENDING_DATA)
        .cLA(CLA.PLAIN)
        .bytes(ImmutableByteArray.of(out.toByteArray()))
        .responseHandler(r -> {
          // Any other status throws and names the command and the status in four hex digits, for
          // example "PSO:Verify Certificate failed with SW 6A80".
          if (r.getSW() != CardUtils.SW_OK) {
            throw new CardProcessingException(String.format("%s failed with SW %04X", name, r.getSW()));
          }
          return null;
        })
        .build();
  }

  /**
   * Joins the parts in argument order; an empty part contributes nothing.
   */
  static byte[] concat(final byte[]... parts) {
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (final byte[] part : parts) {
      out.write(part, 0, part.length);
    }
    return out.toByteArray();
  }
}
