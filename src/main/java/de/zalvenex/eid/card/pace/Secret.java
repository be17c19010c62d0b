// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.pace;
public interface Secret { byte[] getBytes(); }
