package de.zalvenex.eid.core.api.process;

import de.zalvenex.eid.core.api.callbacks.AuthenticationResultCallback;
import de.zalvenex.eid.core.api.callbacks.ExtendedPasswordCallback;
import de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber;

/** Authentication with the PIN; the CAN is asked for when the PIN is suspended. */
public interface PinAuthContext extends AuthContext,
  PasswordContext<PersonalIdentificationNumber, AuthenticationResultCallback, ExtendedPasswordCallback<PersonalIdentificationNumber>> {
}
