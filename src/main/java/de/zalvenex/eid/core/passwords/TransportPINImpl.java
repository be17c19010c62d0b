package de.zalvenex.eid.core.passwords;

import de.zalvenex.eid.card.asn1.pace.UserSecretType;
import de.zalvenex.eid.core.api.passwords.TransportPIN;

/** The transport PIN is used in PACE with the PIN reference. */
final class TransportPINImpl extends FiveDigitPasswordImpl implements TransportPIN {

	@Override
	public int getSize() {
		return 5;
	}

	@Override
	public UserSecretType getType() {
		return UserSecretType.PIN;
	}

	@Override
	public PasswordImpl newInstance() {
		return new TransportPINImpl();
	}
}
