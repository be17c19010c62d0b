/*
 * Holds the encryption key, the MAC key and the cipher algorithm of one secure messaging session;
 * derive builds both keys from a single shared secret through the algorithm's key derivation.
 */
package de.zalvenex.eid.card.sm;

import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.card.crypto.keygeneration.CipherAlgorithm;

/**
 * Session keys of a secure messaging channel and their algorithm.
 */
public final class SMKeys {

  public final ByteArray kENC;
  public final ByteArray kMAC;
  public final CipherAlgorithm algorithm;

  public SMKeys(final ByteArray kENC, final ByteArray kMAC, final CipherAlgorithm algorithm) {
    this.kENC = kENC;
    this.kMAC = kMAC;
    this.algorithm = algorithm;
  }

  /** K_enc = KDF(K, 1), K_mac = KDF(K, 2). */
  public static SMKeys derive(final byte[] sharedSecret, final CipherAlgorithm algorithm) {
    // Both keys come from the same shared secret and differ only in the KDF counter constant, so
    // swapping KDF_ENC and KDF_MAC would swap the roles of the two keys.
    return new SMKeys(ImmutableByteArray.of(algorithm.deriveKey(sharedSecret, CipherAlgorithm.KDF_ENC)),
        ImmutableByteArray.of(algorithm.deriveKey(sharedSecret, CipherAlgorithm.KDF_MAC)), algorithm);
  }
}
