package de.zalvenex.eid.core.api.passwords;

/** A password printed on the document (CAN, PUK, MRZ). */
public interface UnchangeablePassword extends Password {
}
