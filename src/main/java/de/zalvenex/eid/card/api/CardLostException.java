// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.api;
public class CardLostException extends Exception { public CardLostException(){} public CardLostException(String m){super(m);} public CardLostException(String m, Throwable t){super(m,t);} }
