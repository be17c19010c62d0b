// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.ta.apdus;
public final class GetChallengeBuilder { public de.zalvenex.eid.card.api.CommandAPDU<de.zalvenex.eid.card.api.ByteArray> build(){return null;} }
