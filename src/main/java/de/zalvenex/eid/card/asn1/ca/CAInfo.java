// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.asn1.ca;
public final class CAInfo extends de.zalvenex.eid.card.asn1.SecurityInfo {
  public static CAInfo getInstance(org.bouncycastle.asn1.ASN1Sequence s){return null;}
  public int getVersion(){return 1;} public org.bouncycastle.asn1.ASN1ObjectIdentifier getProtocolOid(){return null;}
  public de.zalvenex.eid.core.support.Optional<KeyId> getKeyId(){return null;}
  public de.zalvenex.eid.card.api.ByteArray getCryptographicMechanismReference(){return null;}
}
