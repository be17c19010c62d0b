// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.api;
public interface CardConnectionVerifier { void verify(Card card) throws CardLostException; }
