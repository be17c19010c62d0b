/*
 * Creates a fresh key pair on the same domain parameters as a given key, so the new pair can take
 * part in a key agreement with that key. EC keys go to the ECDomainParameters overload, DH keys to
 * a DHKeyPairGenerator, and any other type throws IllegalArgumentException.
 */
package de.zalvenex.eid.card.crypto.keygeneration;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.DHKeyPairGenerator;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.DHKeyGenerationParameters;
import org.bouncycastle.crypto.params.DHKeyParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;

import java.security.SecureRandom;

/**
 * Ephemeral key pairs on the domain parameters of a given key.
 */
public final class KeyPairGenerator {

  public AsymmetricCipherKeyPair generateKeyPair(final AsymmetricKeyParameter key, final SecureRandom random) {
    if (key instanceof ECKeyParameters) {
      // Only the domain parameters are used; the given key's own value plays no part.
      return generateKeyPair(((ECKeyParameters)key).getParameters(), random);
    }
    if (key instanceof DHKeyParameters) {
      final DHKeyPairGenerator generator = new DHKeyPairGenerator();
      // The same holds for DH: the new pair uses the given key's group with a new private value.
      generator.init(new DHKeyGenerationParameters(random, ((DHKeyParameters)key).getParameters()));
      return generator.generateKeyPair();
    }
    throw new IllegalArgumentException("Unsupported key type " + key.getClass().getName());
  }

  /**
   * All randomness comes from the caller's SecureRandom.
   */
  public AsymmetricCipherKeyPair generateKeyPair(final ECDomainParameters domain, final SecureRandom random) {
    final ECKeyPairGenerator generator = new ECKeyPairGenerator();
    generator.init(new ECKeyGenerationParameters(domain, random));
    return generator.generateKeyPair();
  }
}
