// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.asn1.ca;
public final class KeyId { public int getParameterId(){return 0;} }
