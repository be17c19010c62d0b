/*
 * Adds four setters to the six-digit ones, so all ten digits of the PUK are set one at a time.
 */
package de.zalvenex.eid.core.api.passwords;

/** The ten-digit PUK. */
public interface PinUnblockingKey extends SixDigitPassword, UnchangeablePassword {
  void setSeventhDigit(int digit);

  void setEighthDigit(int digit);

  void setNinthDigit(int digit);

  void setTenthDigit(int digit);
}
