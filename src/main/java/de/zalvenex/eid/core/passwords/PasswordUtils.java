package de.zalvenex.eid.core.passwords;

import de.zalvenex.eid.card.asn1.pace.UserSecretType;
import de.zalvenex.eid.card.pace.Secret;
import de.zalvenex.eid.core.api.passwords.Password;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Password utils class. */
public final class PasswordUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(PasswordUtils.class);

	private PasswordUtils() {}

	/**
	 * Zeros all the bytes in the password object.
	 *
	 * @param password the password object
	 */
	public static <T extends Password> void clear(final T password) {
		if (password != null) {
			LOGGER.debug("Clear password");
			((PasswordImpl) password).clear();
		}
	}

	/**
	 * Copy the password value from the original password to a copy and zeros the original password.
	 *
	 * @param originalPassword the password object.
	 * @return password a copy of the password
	 */
	public static <T extends Password> T copyAndClear(final T originalPassword) {
		final PasswordImpl passwordImpl = (PasswordImpl) originalPassword;
		// This unchecked cast holds only if newInstance() returns the same concrete type as T. The
		// copy must come before clear(), or the copy would hold zeros.
		final T password = (T) passwordImpl.copy();
		passwordImpl.clear();
		return password;
	}

	/**
	 * Returns the secret value of the password object.
	 *
	 * @param password input password to retrieve the secret value.
	 * @return a secret value of the given password.
	 */
	public static Secret getSecret(final Password password) {
		// A null password passes the cast and then throws NullPointerException.
		return ((PasswordImpl) password).getSecret();
	}

	/**
	 * returns the type of the password object.
	 *
	 * @param password input password to retrieve the secret type
	 * @return the password type
	 */
	public static UserSecretType getSecretType(final Password password) {
		return ((PasswordImpl) password).getType();
	}
}
