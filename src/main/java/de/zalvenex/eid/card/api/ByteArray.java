package de.zalvenex.eid.card.api;

/**
 * Bytes with value equality (ImmutableByteArray).
 */
public interface ByteArray {
  byte[] getBytes();
}
