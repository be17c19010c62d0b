/*
 * The PUK: a SixDigitPasswordImpl widened to ten digits, with PUK as its secret type and setters
 * for digits seven to ten.
 */
package de.zalvenex.eid.core.passwords;

import de.zalvenex.eid.card.asn1.pace.UserSecretType;
import de.zalvenex.eid.core.api.passwords.PinUnblockingKey;

final class PinUnblockingKeyImpl extends SixDigitPasswordImpl implements PinUnblockingKey {

	@Override
	public int getSize() {
		// Replaces the size of six from SixDigitPasswordImpl, so that indices 6 to 9, used by the
		// extra setters, lie inside the size.
		return 10;
	}

	@Override
	public UserSecretType getType() {
		return UserSecretType.PUK;
	}

	@Override
	public PasswordImpl newInstance() {
		return new PinUnblockingKeyImpl();
	}

	@Override
	public void setSeventhDigit(final int digit) {
		setDigit(6, digit);
	}

	@Override
	public void setEighthDigit(final int digit) {
		setDigit(7, digit);
	}

	@Override
	public void setNinthDigit(final int digit) {
		setDigit(8, digit);
	}

	@Override
	public void setTenthDigit(final int digit) {
		setDigit(9, digit);
	}
}
