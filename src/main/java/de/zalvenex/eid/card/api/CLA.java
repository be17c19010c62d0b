// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.api;
public enum CLA { PLAIN, CHAINING, SM, SM_CHAINING }
