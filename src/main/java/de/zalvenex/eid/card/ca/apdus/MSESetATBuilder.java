// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.ca.apdus;
public final class MSESetATBuilder { public MSESetATBuilder cryptographicMechanismReference(de.zalvenex.eid.card.api.ByteArray b){return this;} public MSESetATBuilder caParameterId(de.zalvenex.eid.core.support.Optional<de.zalvenex.eid.card.asn1.ca.KeyId> k){return this;} public de.zalvenex.eid.card.api.CommandAPDU<Void> build(){return null;} }
