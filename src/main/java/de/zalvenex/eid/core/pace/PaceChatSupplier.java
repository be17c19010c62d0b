package de.zalvenex.eid.core.pace;

import de.zalvenex.eid.core.support.Optional;

/**
 * The CHAT that MSE:Set AT sends for PACE, if any: a CHAT, or a ByteArray or byte[] holding the encoded CHAT
 * (7F4C{06 OID, 53 rights}) or its content (06 OID, 53 rights), or any BouncyCastle ASN1Encodable
 * whose DER is the CHAT.
 */
public interface PaceChatSupplier {
  Optional<?> chat();
}
