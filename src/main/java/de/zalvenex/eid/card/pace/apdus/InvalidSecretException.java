// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.pace.apdus;
public class InvalidSecretException extends de.zalvenex.eid.card.api.CardProcessingException { public InvalidSecretException(String m){super(m);} }
