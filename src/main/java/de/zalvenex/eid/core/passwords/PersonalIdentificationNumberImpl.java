/*
 * The six-digit PIN: size and digit setters come from SixDigitPasswordImpl, the secret type is
 * PIN, and newInstance gives a new PersonalIdentificationNumberImpl.
 */
package de.zalvenex.eid.core.passwords;

import de.zalvenex.eid.card.asn1.pace.UserSecretType;
import de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber;

final class PersonalIdentificationNumberImpl extends SixDigitPasswordImpl implements PersonalIdentificationNumber {

	@Override
	public UserSecretType getType() {
		return UserSecretType.PIN;
	}

	@Override
	public PasswordImpl newInstance() {
		return new PersonalIdentificationNumberImpl();
	}
}
