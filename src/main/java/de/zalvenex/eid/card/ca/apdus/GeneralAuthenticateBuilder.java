// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.ca.apdus;
public final class GeneralAuthenticateBuilder { public GeneralAuthenticateBuilder ephemeralPublicKey(de.zalvenex.eid.card.asn1.ca.EphemeralPublicKey k){return this;} public de.zalvenex.eid.card.api.CommandAPDU<de.zalvenex.eid.card.api.ByteArray> build(){return null;} }
