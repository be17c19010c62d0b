package de.zalvenex.eid.core.passwords;

import de.zalvenex.eid.card.asn1.pace.UserSecretType;
import de.zalvenex.eid.card.pace.ImmutableSecret;
import de.zalvenex.eid.card.pace.Secret;
import de.zalvenex.eid.core.api.passwords.Password;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** PasswordImpl class manages the passwords. */
abstract class PasswordImpl implements Password {

	private final byte[] secretBytes;

	public PasswordImpl() {
		// getSize() runs here before any subclass fields are initialised, so an override must
		// return a constant and must not read subclass state.
		secretBytes = new byte[getSize()];
	}

	/**
	 * Zeros all bytes in the secret array.
	 */
	public void clear() {
		Arrays.fill(secretBytes, (byte) 0);
	}

	/**
	 * Copy the password.
	 *
	 * @return a copy of the passwordImpl object with the password value
	 */
	public PasswordImpl copy() {
		final PasswordImpl passwordCopy = newInstance();

		// This relies on newInstance() creating an array of the same getSize() length; a shorter
		// one throws ArrayIndexOutOfBoundsException.
		System.arraycopy(this.secretBytes, 0, passwordCopy.getSecretBytes(), 0, this.getSize());

		return passwordCopy;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PasswordImpl)) {
			return false;
		}
		final PasswordImpl that = (PasswordImpl) o;
		return Arrays.equals(secretBytes, that.secretBytes);
	}

	/**
	 * Returns the secret value of the password object.
	 *
	 * @return a secret value of the password object.
	 */
	public Secret getSecret() {
		StringBuilder secretString = new StringBuilder(secretBytes.length);
		for (byte digit : secretBytes) {
			// append(byte) writes the decimal value, so digits {1,2,3} become "123" and then bytes
			// 0x31 0x32 0x33. Positions never set stay 0 and become '0'.
			secretString.append(digit);
		}
		return ImmutableSecret.of(secretString.toString().getBytes(StandardCharsets.ISO_8859_1));
	}

	public byte[] getSecretBytes() {
		return secretBytes;
	}

	public abstract int getSize();

	/**
	 * Returns the type of the password object.
	 *
	 * @return the type of the password.
	 */
	public abstract UserSecretType getType();

	@Override
	public int hashCode() {
		return Arrays.hashCode(secretBytes);
	}

	public abstract PasswordImpl newInstance();

	/**
	 * Sets a digit value at the specified position.
	 *
	 * @param position the position of a digit value
	 * @param digitValue The digit value
	 */
	public void setDigit(final int position, final int digitValue) {
		if (digitValue > 9 || digitValue < 0) {
			throw new IllegalArgumentException("Invalid digit");
		}
		// The position is not range-checked here; an index outside 0..getSize()-1 throws
		// ArrayIndexOutOfBoundsException.
		secretBytes[position] = (byte) digitValue;
	}
}
