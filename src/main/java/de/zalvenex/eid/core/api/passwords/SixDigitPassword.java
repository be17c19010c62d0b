/*
 * Adds the sixth digit setter to the five-digit password.
 */
package de.zalvenex.eid.core.api.passwords;

public interface SixDigitPassword extends FiveDigitPassword {
  void setSixthDigit(int digit);
}
