package de.zalvenex.eid.core.api.process;

import de.zalvenex.eid.core.api.callbacks.ExtendedPasswordCallback;
import de.zalvenex.eid.core.api.callbacks.NewPinCallback;
import de.zalvenex.eid.core.api.callbacks.ResultCallback;
import de.zalvenex.eid.core.api.passwords.ChangeablePassword;

/**
 * Change of the PIN or the transport PIN P into a new PIN.
 */
public interface ChangePasswordContext<P extends ChangeablePassword>
  extends PasswordContext<P, ResultCallback, ExtendedPasswordCallback<P>> {
  NewPinCallback newPinCallback();
}
