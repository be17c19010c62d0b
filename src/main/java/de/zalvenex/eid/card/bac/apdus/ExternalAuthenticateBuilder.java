// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.bac.apdus;
public final class ExternalAuthenticateBuilder { public ExternalAuthenticateBuilder data(de.zalvenex.eid.card.api.ByteArray b){return this;} public de.zalvenex.eid.card.api.CommandAPDU<ExternalAuthenticateResult> build(){return null;} }
