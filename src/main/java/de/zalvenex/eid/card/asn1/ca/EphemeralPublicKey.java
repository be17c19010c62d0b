// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.asn1.ca;
public final class EphemeralPublicKey { public EphemeralPublicKey(de.zalvenex.eid.card.api.ByteArray b){} }
