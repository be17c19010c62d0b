// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.api.callbacks;
public interface CardStatusCallback { void onCardLost(); void onCardFound(); }
