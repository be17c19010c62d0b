// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.asn1;
public abstract class SecurityInfo { public abstract int getVersion(); public abstract org.bouncycastle.asn1.ASN1ObjectIdentifier getProtocolOid(); }
