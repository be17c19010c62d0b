package de.zalvenex.eid.core.api.passwords;

/** A password the card holder can change (PIN, transport PIN). */
public interface ChangeablePassword extends Password {
}
