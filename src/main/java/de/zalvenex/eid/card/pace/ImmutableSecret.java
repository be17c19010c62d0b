/*
 * Copies the bytes on the way in and on each read, so neither the caller's array nor a returned
 * one can change the stored secret.
 */
package de.zalvenex.eid.card.pace;

/**
 * A secret holding its bytes.
 */
public final class ImmutableSecret implements Secret {

  private final byte[] bytes;

  private ImmutableSecret(final byte[] bytes) {
    this.bytes = bytes.clone();
  }

  public static ImmutableSecret of(final byte[] bytes) {
    return new ImmutableSecret(bytes);
  }

  @Override
  public byte[] getBytes() {
    return bytes.clone();
  }
}
