// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.pwd;
public final class UnblockPinBuilder { public de.zalvenex.eid.card.api.CommandAPDU<Void> build(){return null;} }
