/*
 * A six-digit password with secret type CAN; newInstance builds a new object with the no-argument
 * constructor, so no digits of this instance carry over.
 */
package de.zalvenex.eid.core.passwords;

import de.zalvenex.eid.card.asn1.pace.UserSecretType;
import de.zalvenex.eid.core.api.passwords.CardAccessNumber;

final class CardAccessNumberImpl extends SixDigitPasswordImpl implements CardAccessNumber {

	@Override
	public UserSecretType getType() {
		return UserSecretType.CAN;
	}

	@Override
	public PasswordImpl newInstance() {
		return new CardAccessNumberImpl();
	}
}
