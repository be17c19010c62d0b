/*
 * A password filled in one digit at a time through five setters.
 */
package de.zalvenex.eid.core.api.passwords;

public interface FiveDigitPassword extends Password {
  void setFirstDigit(int digit);

  void setSecondDigit(int digit);

  void setThirdDigit(int digit);

  void setFourthDigit(int digit);

  void setFifthDigit(int digit);
}
