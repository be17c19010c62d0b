package de.zalvenex.eid.card.crypto.keygeneration;

import de.zalvenex.eid.card.sm.SMKeys;
import org.bouncycastle.crypto.agreement.DHBasicAgreement;
import org.bouncycastle.crypto.agreement.ECDHBasicAgreement;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.DHKeyParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.util.BigIntegers;

/**
 * Derives secure messaging keys.
 */
public interface SMKeyGenerator {
  SMKeys generate();

  /**
   * Shared secret of a key agreement: the x-coordinate of the ECDH point, or the DH value, as an
   * unsigned number of the field's (modulus') length.
   */
  static byte[] agree(final AsymmetricKeyParameter privateKey, final AsymmetricKeyParameter publicKey) {
    if (privateKey instanceof ECKeyParameters) {
      final ECDHBasicAgreement agreement = new ECDHBasicAgreement();
      agreement.init(privateKey);
      return BigIntegers.asUnsignedByteArray(agreement.getFieldSize(), agreement.calculateAgreement(publicKey));
    }
    if (privateKey instanceof DHKeyParameters) {
      final DHBasicAgreement agreement = new DHBasicAgreement();
      agreement.init(privateKey);
      return BigIntegers.asUnsignedByteArray(agreement.getFieldSize(), agreement.calculateAgreement(publicKey));
    }
    throw new IllegalArgumentException("Unsupported key type " + privateKey.getClass().getName());
  }
}
