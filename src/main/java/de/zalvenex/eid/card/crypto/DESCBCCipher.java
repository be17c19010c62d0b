/*
 * Encrypts and decrypts through CipherAlgorithm.DESede.cbc with the key stored by init, so init
 * must come first. Nothing pads the data here: it must already be a multiple of 8 bytes, because
 * cbc works block by block.
 */
package de.zalvenex.eid.card.crypto;

import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.card.crypto.keygeneration.CipherAlgorithm;

/**
 * 3DES in CBC mode with a zero IV and no padding (ICAO 9303-11 BAC).
 */
public final class DESCBCCipher {

  private static final byte[] ZERO_IV = new byte[8];

  private byte[] key;

  public void init(final ByteArray key) {
    this.key = key.getBytes();
  }

  public ByteArray encrypt(final ByteArray data) {
    return ImmutableByteArray.of(CipherAlgorithm.DESede.cbc(true, key, ZERO_IV, data.getBytes()));
  }

  public ByteArray decrypt(final ByteArray data) {
    return ImmutableByteArray.of(CipherAlgorithm.DESede.cbc(false, key, ZERO_IV, data.getBytes()));
  }
}
