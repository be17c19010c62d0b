// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.card;
public class CardDeactivatedException extends de.zalvenex.eid.card.api.CardLostException {}
