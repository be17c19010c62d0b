// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.pace;
public final class PaceExecutionResult { public de.zalvenex.eid.card.sm.SMAdapter getCard(){return null;} }
