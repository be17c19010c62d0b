package de.zalvenex.eid.card.asn1.ca;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Chip authentication protocol OIDs (BSI TR-03110-3 A.1.1.2).
 */
public final class ObjectIdentifiers {
  public static final ASN1ObjectIdentifier ID_CA_ECDH_AES_CBC_CMAC_128 = new ASN1ObjectIdentifier("0.4.0.127.0.7.2.2.3.2.2");

  private ObjectIdentifiers() {}
}
