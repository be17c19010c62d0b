package de.zalvenex.eid.card.asn1;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;

/**
 * An entry of EF.CardAccess, EF.CardSecurity or DG14: SEQUENCE { protocol OID, requiredData,
 * optionalData OPTIONAL } (BSI TR-03110-3 A.1.1).
 */
public abstract class SecurityInfo {
  private final ASN1ObjectIdentifier protocol;

  protected SecurityInfo(final ASN1ObjectIdentifier protocol) {
    this.protocol = protocol;
  }

  /** The optional INTEGER after protocol and requiredData, or null. */
  protected static Integer optionalInteger(final ASN1Sequence s) {
    return s.size() > 2 ? ASN1Integer.getInstance(s.getObjectAt(2)).intValueExact() : null;
  }

  public abstract int getVersion();

  public ASN1ObjectIdentifier getProtocolOid() {
    return protocol;
  }
}
