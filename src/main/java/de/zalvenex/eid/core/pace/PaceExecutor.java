// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.pace;
public abstract class PaceExecutor<P> { public PaceExecutionResult execute() throws de.zalvenex.eid.card.api.CardLostException, PaceExecutionException, de.zalvenex.eid.core.StopException {return null;} public P getCurrentPassword(){return null;} }
