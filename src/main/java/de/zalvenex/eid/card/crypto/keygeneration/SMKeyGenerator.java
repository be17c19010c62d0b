// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.crypto.keygeneration;
public interface SMKeyGenerator { de.zalvenex.eid.card.sm.SMKeys generate(); }
