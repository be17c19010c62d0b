package de.zalvenex.eid.core.api.process;

import de.zalvenex.eid.core.api.callbacks.AuthenticationResultCallback;
import de.zalvenex.eid.core.api.callbacks.PasswordCallback;
import de.zalvenex.eid.core.api.passwords.CardAccessNumber;

/** Authentication with the CAN as PACE password (the terminal's CHAT must allow it). */
public interface CanAuthContext extends AuthContext,
  PasswordContext<CardAccessNumber, AuthenticationResultCallback, PasswordCallback<CardAccessNumber>> {
}
