// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.bac.apdus;
public final class SelectMasterfileBuilder { public de.zalvenex.eid.card.api.CommandAPDU<Void> build(){return null;} }
