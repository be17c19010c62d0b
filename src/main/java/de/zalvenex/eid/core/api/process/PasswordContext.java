package de.zalvenex.eid.core.api.process;

import de.zalvenex.eid.core.api.callbacks.PasswordCallback;
import de.zalvenex.eid.core.api.callbacks.PasswordCallbackProvider;
import de.zalvenex.eid.core.api.callbacks.ResultCallback;
import de.zalvenex.eid.core.api.passwords.Password;

/**
 * A context whose process asks for a password P through a callback of type C.
 */
public interface PasswordContext<P extends Password, R extends ResultCallback, C extends PasswordCallback<P>>
  extends BaseContext<R>, PasswordCallbackProvider<C> {
}
