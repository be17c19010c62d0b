// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.api;
public class CardProviderException extends RuntimeException { public CardProviderException(String m, Throwable t){super(m,t);} }
