/*
 * Supplies setters for the first five digits, each forwarding to PasswordImpl.setDigit with a
 * zero-based index; subclasses fix the size, secret type and newInstance, and may add more
 * setters.
 */
package de.zalvenex.eid.core.passwords;

import de.zalvenex.eid.core.api.passwords.FiveDigitPassword;

/** Digit setters over PasswordImpl; digit n is stored at position n-1. */
abstract class FiveDigitPasswordImpl extends PasswordImpl implements FiveDigitPassword {

	@Override
	public void setFirstDigit(final int digit) {
		setDigit(0, digit);
	}

	@Override
	public void setSecondDigit(final int digit) {
		setDigit(1, digit);
	}

	@Override
	public void setThirdDigit(final int digit) {
		setDigit(2, digit);
	}

	@Override
	public void setFourthDigit(final int digit) {
		setDigit(3, digit);
	}

	@Override
	public void setFifthDigit(final int digit) {
		setDigit(4, digit);
	}
}
