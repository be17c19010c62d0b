/*
 * Adds a sixth digit at index 5 to the five-digit setters and reports a size of six.
 */
package de.zalvenex.eid.core.passwords;

import de.zalvenex.eid.core.api.passwords.SixDigitPassword;

abstract class SixDigitPasswordImpl extends FiveDigitPasswordImpl implements SixDigitPassword {

	@Override
	public int getSize() {
		return 6;
	}

	@Override
	public void setSixthDigit(final int digit) {
		setDigit(5, digit);
	}
}
