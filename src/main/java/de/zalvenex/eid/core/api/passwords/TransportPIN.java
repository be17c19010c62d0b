package de.zalvenex.eid.core.api.passwords;

/** The five-digit PIN the card comes with; it can only be changed into a PIN. */
public interface TransportPIN extends FiveDigitPassword, ChangeablePassword {
}
