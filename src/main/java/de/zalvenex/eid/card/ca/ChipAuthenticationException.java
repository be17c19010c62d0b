// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.ca;
public class ChipAuthenticationException extends Exception { public ChipAuthenticationException(String m){super(m);} public ChipAuthenticationException(String m, Throwable t){super(m,t);} }
