/*
 * A six-digit changeable password; NewPinCallback hands the new PIN back as this type.
 */
package de.zalvenex.eid.core.api.passwords;

public interface PersonalIdentificationNumber extends SixDigitPassword, ChangeablePassword {
}
