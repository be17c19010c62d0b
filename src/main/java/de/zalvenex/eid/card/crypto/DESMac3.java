/*
 * Pads the data with 80 00.. to a multiple of 8 and feeds it to DESede.mac. The pad always adds at
 * least one byte, so 8 bytes of data are MACed as 16.
 */
package de.zalvenex.eid.card.crypto;

import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.card.crypto.keygeneration.CipherAlgorithm;

/**
 * ISO 9797-1 MAC algorithm 3 (retail MAC) with padding method 2.
 */
public final class DESMac3 {

  private final byte[] key;

  public DESMac3(final ByteArray key) {
    this.key = key.getBytes();
  }

  public ByteArray generate(final ByteArray data) {
    return ImmutableByteArray.of(CipherAlgorithm.DESede.mac(key, CipherAlgorithm.DESede.pad(data.getBytes())));
  }
}
