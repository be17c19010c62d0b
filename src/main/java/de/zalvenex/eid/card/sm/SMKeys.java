// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.sm;
public final class SMKeys { public final de.zalvenex.eid.card.api.ByteArray kENC = null; public final de.zalvenex.eid.card.api.ByteArray kMAC = null; }
