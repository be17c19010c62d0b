// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.api;
public class ELNotSupportedException extends RuntimeException { public ELNotSupportedException(){} }
