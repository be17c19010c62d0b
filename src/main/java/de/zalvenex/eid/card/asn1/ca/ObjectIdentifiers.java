// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.asn1.ca;
public final class ObjectIdentifiers { public static final org.bouncycastle.asn1.ASN1ObjectIdentifier ID_CA_ECDH_AES_CBC_CMAC_128 = new org.bouncycastle.asn1.ASN1ObjectIdentifier("0.4.0.127.0.7.2.2.3.2.2"); }
