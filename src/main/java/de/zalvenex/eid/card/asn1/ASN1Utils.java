/*
 * Helpers for simple BER-TLV work. validateTag checks the tag number of a BouncyCastle tagged
 * object, tlv builds one data object from a tag and concatenated values, and parse splits bytes
 * into top-level objects keyed by tag. The methods share no state. parse keeps objects in input
 * order, and a repeated tag keeps only its last value.
 */
package de.zalvenex.eid.card.asn1;

import org.bouncycastle.asn1.ASN1TaggedObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tag checks and plain BER-TLV coding of the data objects of APDUs (ISO/IEC 7816-4).
 */
public final class ASN1Utils {

  private ASN1Utils() {}

  public static void validateTag(final ASN1TaggedObject object, final int tag) throws IOException {
    if (object.getTagNo() != tag) {
      throw new IOException("Unexpected tag " + Integer.toHexString(object.getTagNo()) + ", expected "
          + Integer.toHexString(tag));
    }
  }

  /** A TLV with a one or two byte tag (e.g. 0x87, 0x7F4C) and the concatenated values. */
  public static byte[] tlv(final int tag, final byte[]... values) {
    final ByteArrayOutputStream value = new ByteArrayOutputStream();
    for (final byte[] v : values) {
      value.write(v, 0, v.length);
    }
    final int length = value.size();
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Tags above 0xFF are written as two bytes, high byte first; write(int) keeps only the low
    // eight bits, so 0x7F4C becomes 7F 4C.
    if (tag > 0xFF) {
      out.write(tag >> 8);
    }
    out.write(tag);
    // Short form up to 0x7F, then 81 nn up to 0xFF, then 82 hh ll; a 200-byte value gets length
    // bytes 81 C8, a 300-byte value 82 01 2C.
    if (length > 0xFF) {
      out.write(0x82);
      out.write(length >> 8);
    } else if (length > 0x7F) {
      out.write(0x81);
    }
    out.write(length);
    out.write(value.toByteArray(), 0, length);
    return out.toByteArray();
  }

  /** The top-level data objects of the data, by tag; the values are not parsed further. */
  public static Map<Integer, byte[]> parse(final byte[] data) throws IOException {
    final Map<Integer, byte[]> objects = new LinkedHashMap<>();
    int i = 0;
    try {
      while (i < data.length) {
        int tag = data[i++] & 0xFF;
        // All five low bits set mark a multi-byte tag; one more byte is read, giving tags such as
        // 0x7F4C.
        if ((tag & 0x1F) == 0x1F) {
          tag = tag << 8 | data[i++] & 0xFF;
        }
        int length = data[i++] & 0xFF;
        // The low seven bits count the length bytes that follow: 82 01 00 decodes as 256.
        if (length > 0x80) {
          final int n = length & 0x7F;
          length = 0;
          for (int k = 0; k < n; k++) {
            length = length << 8 | data[i++] & 0xFF;
          }
        }
        // A negative length comes from shifting four or more length bytes into the sign bit; the
        // second test rejects values running past the end.
        if (length < 0 || i + length > data.length) {
          throw new IOException("Bad TLV length");
        }
        final byte[] value = new byte[length];
        System.arraycopy(data, i, value, 0, length);
        objects.put(tag, value);
        i += length;
      }
    } catch (final ArrayIndexOutOfBoundsException e) {
      throw new IOException("Truncated TLV", e);
    }
    return objects;
  }
}
