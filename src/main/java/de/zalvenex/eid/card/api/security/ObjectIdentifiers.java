/*
 * Chip authentication OIDs: a base protocol arc and its DH (.1) and ECDH (.2) branches, in a class
 * that cannot be instantiated.
 */
package de.zalvenex.eid.card.api.security;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Chip authentication protocol OIDs (BSI TR-03110-3).
 */
public final class ObjectIdentifiers {
  public static final ASN1ObjectIdentifier CA_PROTOCOL = new ASN1ObjectIdentifier("0.4.0.127.0.7.2.2.3");
  public static final ASN1ObjectIdentifier CA_DH_PROTOCOL = CA_PROTOCOL.branch("1");
  public static final ASN1ObjectIdentifier CA_ECDH_PROTOCOL = CA_PROTOCOL.branch("2");

  private ObjectIdentifiers() {
  }
}
