/*
 * Wraps bytes as an immutable value: the bytes are copied on the way in and on the way out,
 * equality and hash follow the content, and toString prints hex.
 */
package de.zalvenex.eid.card.api;

import org.bouncycastle.util.encoders.Hex;

import java.util.Arrays;

public final class ImmutableByteArray implements ByteArray {

  private final byte[] bytes;

  private ImmutableByteArray(final byte[] bytes) {
    // Copying means later changes to the caller's array cannot alter this value; a null array
    // throws NullPointerException.
    this.bytes = bytes.clone();
  }

  public static ImmutableByteArray of(final byte[] bytes) {
    return new ImmutableByteArray(bytes);
  }

  /** A copy; changing it leaves this value as it is. */
  @Override
  public byte[] getBytes() {
    return bytes.clone();
  }

  @Override
  public boolean equals(final Object o) {
    // Equality holds against any ByteArray with the same bytes, so it compares content, not class.
    return this == o || o instanceof ByteArray && Arrays.equals(bytes, ((ByteArray) o).getBytes());
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(bytes);
  }

  @Override
  public String toString() {
    return Hex.toHexString(bytes);
  }
}
