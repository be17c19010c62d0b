/*
 * Each factory method returns a new instance of the matching package-private password class, typed
 * as its API interface, so callers cannot reach the implementation classes directly.
 */
package de.zalvenex.eid.core.passwords;

import de.zalvenex.eid.core.api.passwords.CardAccessNumber;
import de.zalvenex.eid.core.api.passwords.PasswordFactory;
import de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber;
import de.zalvenex.eid.core.api.passwords.PinUnblockingKey;
import de.zalvenex.eid.core.api.passwords.TransportPIN;

/** Creates the PasswordImpl based passwords that PasswordUtils works on. */
public final class PasswordFactoryImpl implements PasswordFactory {

	@Override
	public CardAccessNumber can() {
		return new CardAccessNumberImpl();
	}

	@Override
	public PersonalIdentificationNumber pin() {
		return new PersonalIdentificationNumberImpl();
	}

	@Override
	public PinUnblockingKey puk() {
		return new PinUnblockingKeyImpl();
	}

	@Override
	public TransportPIN transportPIN() {
		// Five digits, yet the same PIN secret type as the six-digit password that pin() returns.
		return new TransportPINImpl();
	}
}
