/*
 * Reads a whole elementary file from the card by its short file identifier, sending READ BINARY
 * commands in a loop and gathering the chunks. read drives the loop, and transceive builds each
 * command from getAPDUBytes and returns the response data. Once a chunk comes back empty, the
 * collected bytes go to the caller's DataHandler.
 */
package de.zalvenex.eid.card;

import de.zalvenex.eid.card.api.CLA;
import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.card.api.Case;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.card.api.ImmutableCommandAPDU;
import de.zalvenex.eid.card.api.ResponseAPDU;
import org.bouncycastle.util.encoders.Hex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileReader {
  /**
   * Converts the complete file contents. read calls it once per file, and only with non-empty
   * data.
   */
  public interface DataHandler<T> {
    T handle(byte[] responseData) throws CardProcessingException;
  }

  private static final Logger LOGGER = LoggerFactory.getLogger(FileReader.class);

  private static final byte[] EMPTY = new byte[0];
  private static final int SFI_BIT_MASK = 0x80;
  private static final int READ_BINARY_INS = 0xB0;

  private final Card card;

  public FileReader(final Card card) {
    this.card = card;
  }

  /**
   * For example, sfi 0x01 at offset 0 gives 00 B0 81 00 00. A later read at offset 256 gives 00 B0
   * 01 00 00, because ByteBuffer writes the short big-endian.
   */
  private byte[] getAPDUBytes(final byte sfi, final short offset) {

    // READ BINARY command: CLA, INS, P1, P2, Le
    final ByteBuffer bb = ByteBuffer.allocate(5);
    bb.put((byte)0);
    bb.put((byte)READ_BINARY_INS);
    if (offset == 0) {
      // first read: P1 selects the file by its short file identifier
      bb.put((byte)(sfi | SFI_BIT_MASK));
      // P2 is the offset of the data to be read, which is 0 here
      bb.put((byte)0);
    } else {
      // subsequent reads: P1 and P2 hold the offset
      bb.putShort(offset);
    }
    // Le = 0 requests the maximum response length
    bb.put((byte)0);

    return bb.array();
  }

  /**
   * A response without data becomes an empty array, which read treats as the end of the file.
   */
  private byte[] handleResponse(final ResponseAPDU r) {
    return r.getData().orElse(EMPTY);
  }

  private byte[] transceive(final byte sfi, final short offset)
      throws CardLostException, CardProcessingException {
    final byte[] b = getAPDUBytes(sfi, offset);
    LOGGER.trace("File Reader APDU: {}", Hex.toHexString(b));
    final CommandAPDU<byte[]> c =
        ImmutableCommandAPDU.<byte[]>builder()
            .isExtendedLength(false)
            .getCase(Case.RECEIVING_DATA)
            .cLA(CLA.PLAIN)
            .bytes(ImmutableByteArray.of(b))
            .responseHandler(r -> this.handleResponse(r))
            .build();
    return card.transceive(c);
  }

  /**
   * Each new offset is the count of bytes gathered so far, so chunks land back to back. A file
   * whose first read returns nothing fails with "Missing data". Exceptions from the handler
   * propagate unchanged.
   */
  public <T> T read(final byte sfi, final DataHandler<T> handler)
      throws CardLostException, CardProcessingException {
    try (final ByteArrayOutputStream bOS = new ByteArrayOutputStream()) {

      byte[] chunk;

      chunk = transceive(sfi, (short)bOS.size());
      while (chunk.length > 0) {
        bOS.write(chunk);
        chunk = transceive(sfi, (short)bOS.size());
      }

      if (bOS.size() <= 0) {
        throw new CardProcessingException("Missing data");
      }

      return handler.handle(bOS.toByteArray());
    } catch (final IOException e) {
      throw new CardProcessingException("Failed to read binary data", e);
    }
  }
}
