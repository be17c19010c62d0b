/*
 * Computes the shared secret once in the constructor and derives keys from it with SMKeys.derive
 * on each generate call. DESede is refused at construction, so only the three AES variants get
 * through.
 */
package de.zalvenex.eid.card.crypto.keygeneration;

import de.zalvenex.eid.card.sm.SMKeys;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * AES secure messaging keys from a key agreement.
 */
public final class SMKeyGeneratorAES implements SMKeyGenerator {

  private final byte[] secret;
  private final CipherAlgorithm algorithm;

  public SMKeyGeneratorAES(final AsymmetricKeyParameter privateKey, final AsymmetricKeyParameter publicKey,
      final CipherAlgorithm algorithm) {
    if (algorithm == CipherAlgorithm.DESede) {
      throw new IllegalArgumentException("Not an AES algorithm");
    }
    // Runs eagerly, so an unsupported key type already fails here.
    this.secret = SMKeyGenerator.agree(privateKey, publicKey);
    this.algorithm = algorithm;
  }

  @Override
  public SMKeys generate() {
    return SMKeys.derive(secret, algorithm);
  }
}
