/*
 * Builds chip authentication's MSE:Set AT from the mechanism bytes and an optional key id,
 * checking the status word with CardUtils.requireOk. mechanism must be set before build; keyId
 * starts empty, so the 84 object is left out unless caParameterId sets one.
 */
package de.zalvenex.eid.card.ca.apdus;

import de.zalvenex.eid.card.CardUtils;
import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.asn1.ASN1Utils;
import de.zalvenex.eid.card.asn1.ca.KeyId;
import de.zalvenex.eid.core.support.Optional;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;

/**
 * MSE:Set AT of chip authentication, 00 22 41 A4 {80 protocol OID, [84 key id]}
 * (BSI TR-03110-3 B.11.1).
 */
public final class MSESetATBuilder {

  private ByteArray mechanism;
  private Optional<KeyId> keyId = Optional.empty();

  /** The protocol OID's value bytes (CAInfo.getCryptographicMechanismReference()). */
  public MSESetATBuilder cryptographicMechanismReference(final ByteArray mechanism) {
    this.mechanism = mechanism;
    return this;
  }

  public MSESetATBuilder caParameterId(final Optional<KeyId> keyId) {
    this.keyId = keyId;
    return this;
  }

  public CommandAPDU<Void> build() {
    final byte[] data = Arrays.concatenate(ASN1Utils.tlv(0x80, mechanism.getBytes()), keyReference(keyId));
    return CardUtils.command(0x00, 0x22, 0x41, 0xA4, data, -1, CardUtils::requireOk);
  }

  /**
   * Also used by MSESetKatBuilder. The id is written as a minimal unsigned big-endian number, e.g.
   * 1 gives 84 01 01 and 256 gives 84 02 01 00.
   */
  static byte[] keyReference(final Optional<KeyId> keyId) {
    return keyId.isPresent()
        ? ASN1Utils.tlv(0x84, BigIntegers.asUnsignedByteArray(BigInteger.valueOf(keyId.get().getParameterId())))
        : new byte[0];
  }
}
