/*
 * Builds MSE:Set KAT with the ephemeral public key as 91, followed by the optional key id in the
 * same 84 encoding as MSESetATBuilder. key must be set before build, and the status word is
 * checked with CardUtils.requireOk.
 */
package de.zalvenex.eid.card.ca.apdus;

import de.zalvenex.eid.card.CardUtils;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.asn1.ASN1Utils;
import de.zalvenex.eid.card.asn1.ca.EphemeralPublicKey;
import de.zalvenex.eid.card.asn1.ca.KeyId;
import de.zalvenex.eid.core.support.Optional;
import org.bouncycastle.util.Arrays;

/**
 * MSE:Set KAT of chip authentication with 3DES, 00 22 41 A6 {91 ephemeral key, [84 key id]}
 * (ICAO 9303-11 6.2, BSI TR-03110-3 B.11.1).
 */
public final class MSESetKatBuilder {

  private EphemeralPublicKey key;
  /**
   * Empty by default, so no 84 object is sent unless caParameterId sets one.
   */
  private Optional<KeyId> keyId = Optional.empty();

  public MSESetKatBuilder ephemeralPublicKey(final EphemeralPublicKey key) {
    this.key = key;
    return this;
  }

  public MSESetKatBuilder caParameterId(final Optional<KeyId> keyId) {
    this.keyId = keyId;
    return this;
  }

  public CommandAPDU<Void> build() {
    final byte[] data = Arrays.concatenate(ASN1Utils.tlv(0x91, key.getKey().getBytes()), MSESetATBuilder.keyReference(keyId));
    return CardUtils.command(0x00, 0x22, 0x41, 0xA6, data, -1, CardUtils::requireOk);
  }
}
