package de.zalvenex.eid.card.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * An entry of EF.CardAccess, EF.CardSecurity or DG14: SEQUENCE { protocol OID, requiredData,
 * optionalData OPTIONAL } (BSI TR-03110-3 A.1.1).
 */
public abstract class SecurityInfo {
  public abstract int getVersion();

  public abstract ASN1ObjectIdentifier getProtocolOid();
}
