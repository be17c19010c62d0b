/*
 * Parses a ChipAuthenticationInfo sequence into protocol OID, version and optional key id, and
 * derives from the OID the value bytes sent in a card command. getInstance reads positions 0, 1
 * and, when present, 2; intValueExact throws when an INTEGER does not fit in an int.
 */
package de.zalvenex.eid.card.asn1.ca;

import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.card.asn1.SecurityInfo;
import de.zalvenex.eid.core.support.Optional;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;

import java.io.IOException;
import java.util.Arrays;

/**
 * ChipAuthenticationInfo ::= SEQUENCE { protocol OID, version INTEGER, keyId INTEGER OPTIONAL }
 * (BSI TR-03110-3 A.1.1.2).
 */
public final class CAInfo extends SecurityInfo {

  private final int version;
  private final KeyId keyId;

  private CAInfo(final ASN1ObjectIdentifier protocol, final int version, final KeyId keyId) {
    super(protocol);
    this.version = version;
    this.keyId = keyId;
  }

  public static CAInfo getInstance(final ASN1Sequence s) {
    return new CAInfo(ASN1ObjectIdentifier.getInstance(s.getObjectAt(0)),
        ASN1Integer.getInstance(s.getObjectAt(1)).intValueExact(),
        s.size() > 2 ? new KeyId(ASN1Integer.getInstance(s.getObjectAt(2)).intValueExact()) : null);
  }

  @Override
  public int getVersion() {
    return version;
  }

  public Optional<KeyId> getKeyId() {
    return Optional.ofNullable(keyId);
  }

  /** The protocol OID's value bytes, as DO80 of MSE:Set AT carries them. */
  public ByteArray getCryptographicMechanismReference() {
    try {
      // A DER OID is tag 06, a one-byte length, then the value; dropping two bytes leaves the
      // value, so 06 0A 04 00 7F 00 07 02 02 03 02 01 gives 04 00 7F 00 07 02 02 03 02 01.
      final byte[] der = getProtocolOid().getEncoded();
      return ImmutableByteArray.of(Arrays.copyOfRange(der, 2, der.length));
    } catch (final IOException e) {
      // Rethrows the checked IOException unchecked, so the method needs no throws clause.
      throw new IllegalStateException(e);
    }
  }
}
