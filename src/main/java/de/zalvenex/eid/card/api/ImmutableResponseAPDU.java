/*
 * Immutable ResponseAPDU that keeps the data bytes apart from a 16-bit status word, built either
 * from a raw response or from data and SW given separately.
 */
package de.zalvenex.eid.card.api;

import de.zalvenex.eid.core.support.Optional;

import org.bouncycastle.util.encoders.Hex;

import java.util.Arrays;

public final class ImmutableResponseAPDU implements ResponseAPDU {

  private final byte[] data;
  private final int sw;

  private ImmutableResponseAPDU(final byte[] data, final int sw) {
    this.data = data;
    this.sw = sw;
  }

  /** From a raw response (data, SW1, SW2). */
  public static ImmutableResponseAPDU of(final byte[] raw) {
    if (raw == null || raw.length < 2) {
      throw new IllegalArgumentException("A response has at least the two status bytes");
    }
    // The last two bytes form the SW: raw 01 02 90 00 gives data 01 02 and SW (0x90 << 8) | 0x00 =
    // 0x9000; masking with 0xFF stops sign extension of bytes such as 0x90.
    return new ImmutableResponseAPDU(Arrays.copyOf(raw, raw.length - 2),
      ((raw[raw.length - 2] & 0xFF) << 8) | (raw[raw.length - 1] & 0xFF));
  }

  public static ImmutableResponseAPDU of(final byte[] data, final int sw) {
    // Null data becomes an empty array, and the SW is cut to 16 bits, so 0x19000 is stored as
    // 0x9000.
    return new ImmutableResponseAPDU(data == null ? new byte[0] : data.clone(), sw & 0xFFFF);
  }

  @Override
  public Optional<byte[]> getData() {
    // A status-only response yields an empty Optional; otherwise a copy is returned so callers
    // cannot change the stored bytes.
    return data.length == 0 ? Optional.<byte[]>empty() : Optional.of(data.clone());
  }

  @Override
  public int getSW() {
    return sw;
  }

  @Override
  public String toString() {
    // Integer.toHexString drops leading zeros, so SW 0x0100 prints as 100.
    return Hex.toHexString(data) + " " + Integer.toHexString(sw);
  }
}
