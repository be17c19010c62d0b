// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.api.callbacks;
public interface NewPinCallback { void onNewPinRequired(de.zalvenex.eid.core.support.Consumer<de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber> c); }
