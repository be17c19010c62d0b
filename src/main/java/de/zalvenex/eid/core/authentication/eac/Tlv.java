/*
 * Splits byte arrays into tag-length-value objects and builds single TLV encodings. parseAll walks
 * the data front to back, and each object keeps copies of its value and of its complete encoding.
 * child reparses the value on every call to find nested objects, so it only works on values that
 * are themselves TLV sequences. encode does the reverse: it writes the tag bytes without leading
 * zeros, then the shortest length form.
 */
package de.zalvenex.eid.core.authentication.eac;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** BER-TLV (ISO 7816-4) as card verifiable certificates and card responses use it. */
public final class Tlv {

  private final int tag;
  private final byte[] value;
  private final byte[] encoded;

  private Tlv(final int tag, final byte[] value, final byte[] encoded) {
    this.tag = tag;
    this.value = value;
    this.encoded = encoded;
  }

  public int getTag() {
    return tag;
  }

  public byte[] getValue() {
    return value.clone();
  }

  public byte[] getEncoded() {
    return encoded.clone();
  }

  /** The first child with the tag, or null. */
  public Tlv child(final int childTag) throws IOException {
    for (final Tlv child : parseAll(value)) {
      if (child.tag == childTag) {
        return child;
      }
    }
    return null;
  }

  public static Tlv parse(final byte[] data) throws IOException {
    final List<Tlv> all = parseAll(data);
    if (all.size() != 1) {
      throw new IOException("Expected one TLV object, found " + all.size());
    }
    return all.get(0);
  }

  public static List<Tlv> parseAll(final byte[] data) throws IOException {
    final List<Tlv> result = new ArrayList<>();
    int pos = 0;
    while (pos < data.length) {
      final int start = pos;
      int tag = data[pos++] & 0xFF;
      // When the low five bits are all set, the tag spans several bytes, and following bytes are
      // appended while their bit 8 is set; so 7F 21 gives tag 0x7F21.
      if ((tag & 0x1F) == 0x1F) {
        do {
          check(data, pos);
          tag = (tag << 8) | (data[pos] & 0xFF);
        } while ((data[pos++] & 0x80) != 0);
      }
      check(data, pos);
      int length = data[pos++] & 0xFF;
      // Bytes 0x81 to 0x83 mean that one to three length bytes follow, e.g. 82 01 2C gives 300;
      // bytes up to 0x7F are the length itself.
      if (length > 0x80) {
        final int count = length & 0x7F;
        if (count > 3) {
          throw new IOException("TLV length too long");
        }
        length = 0;
        for (int i = 0; i < count; i++) {
          check(data, pos);
          length = (length << 8) | (data[pos++] & 0xFF);
        }
      } else if (length == 0x80) {
        throw new IOException("Indefinite length");
      }
      // A value that would run past the end of the data is rejected rather than truncated.
      if (pos + length > data.length) {
        throw new IOException("TLV value exceeds the data");
      }
      result.add(new Tlv(tag, Arrays.copyOfRange(data, pos, pos + length), Arrays.copyOfRange(data, start, pos + length)));
      pos += length;
    }
    return result;
  }

  public static byte[] encode(final int tag, final byte[] value) {
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (int shift = 24; shift >= 0; shift -= 8) {
      // Leading zero bytes of the tag are skipped, but shift 0 always writes the last byte, so tag
      // 0 still yields one byte.
      if ((tag >>> shift) != 0 || shift == 0) {
        out.write(tag >>> shift);
      }
    }
    final int length = value.length;
    if (length > 0xFFFF) {
      out.write(0x83);
      out.write(length >>> 16);
      out.write(length >>> 8);
    } else if (length > 0xFF) {
      // ByteArrayOutputStream.write keeps only the low eight bits, so a length of 300 is written
      // as 82 01 2C.
      out.write(0x82);
      out.write(length >>> 8);
    } else if (length > 0x7F) {
      out.write(0x81);
    }
    out.write(length);
    out.write(value, 0, value.length);
    return out.toByteArray();
  }

  private static void check(final byte[] data, final int pos) throws IOException {
    if (pos >= data.length) {
      throw new IOException("Truncated TLV");
    }
  }
}
