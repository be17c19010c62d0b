package de.zalvenex.eid.card.crypto.keygeneration;

import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.sm.SMKeys;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * 3DES secure messaging keys from a key seed (BAC) or from a key agreement (CA).
 */
public final class SMKeyGenerator3DES implements SMKeyGenerator {

  private final byte[] secret;

  public SMKeyGenerator3DES(final ByteArray seed) {
    secret = seed.getBytes();
  }

  public SMKeyGenerator3DES(final AsymmetricKeyParameter privateKey, final AsymmetricKeyParameter publicKey) {
    secret = SMKeyGenerator.agree(privateKey, publicKey);
  }

  @Override
  public SMKeys generate() {
    return SMKeys.derive(secret, CipherAlgorithm.DESede);
  }
}
