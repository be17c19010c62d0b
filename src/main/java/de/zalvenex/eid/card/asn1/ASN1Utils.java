// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.asn1;
public final class ASN1Utils { public static void validateTag(org.bouncycastle.asn1.ASN1TaggedObject o, int tag) throws java.io.IOException {} }
