// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card;
public class StatusWordException extends de.zalvenex.eid.card.api.CardProcessingException { public StatusWordException(String m){super(m);} }
