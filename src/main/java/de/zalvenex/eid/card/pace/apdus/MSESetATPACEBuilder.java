/*
 * Builds MSE:Set AT for PACE from a protocol OID, a password type and an optional encoded CHAT;
 * protocol and passwordType must be set before build. The handler returns the raw status word for
 * every answer, so the caller reads the retry counter from it and nothing is thrown.
 */
package de.zalvenex.eid.card.pace.apdus;

import de.zalvenex.eid.card.CardUtils;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.asn1.ASN1Utils;
import de.zalvenex.eid.card.asn1.pace.UserSecretType;
import de.zalvenex.eid.core.support.Optional;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.util.Arrays;

import java.io.IOException;

/**
 * MSE:Set AT for PACE, 00 22 C1 A4 {80 protocol OID, 83 password reference, [7F4C CHAT]}
 * (BSI TR-03110-3 B.11.1). The command yields the status word, which carries the retry counter.
 */
public final class MSESetATPACEBuilder {

  private ASN1ObjectIdentifier protocol;
  private UserSecretType passwordType;
  private Optional<byte[]> chat = Optional.empty();

  public MSESetATPACEBuilder protocol(final ASN1ObjectIdentifier protocol) {
    this.protocol = protocol;
    return this;
  }

  public MSESetATPACEBuilder passwordType(final UserSecretType passwordType) {
    this.passwordType = passwordType;
    return this;
  }

  /** The encoded CHAT (7F4C ..). */
  public MSESetATPACEBuilder chat(final Optional<byte[]> chat) {
    this.chat = chat;
    return this;
  }

  public CommandAPDU<Integer> build() {
    final byte[] oid;
    try {
      final byte[] der = protocol.getEncoded();
      // Drops the DER tag 06 and the single length byte, leaving the OID's content bytes for the
      // 80 object.
      oid = Arrays.copyOfRange(der, 2, der.length);
    } catch (final IOException e) {
      throw new IllegalStateException(e);
    }
    // The reference is one byte, e.g. PIN gives 83 01 03; the CHAT goes in as given.
    final byte[] data = Arrays.concatenate(ASN1Utils.tlv(0x80, oid),
        ASN1Utils.tlv(0x83, new byte[] {(byte)passwordType.getReference()}), chat.orElse(new byte[0]));
    return CardUtils.command(0x00, 0x22, 0xC1, 0xA4, data, -1, r -> r.getSW());
  }
}
