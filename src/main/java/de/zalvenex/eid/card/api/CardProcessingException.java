// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.api;
public class CardProcessingException extends Exception { public CardProcessingException(String m){super(m);} public CardProcessingException(String m, Throwable t){super(m,t);} }
