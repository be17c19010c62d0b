/*
 * Context for unblocking the PIN: the PUK is asked for through a plain password callback, and
 * unblockCallback receives the not-blocked case.
 */
package de.zalvenex.eid.core.api.process;

import de.zalvenex.eid.core.api.callbacks.PasswordCallback;
import de.zalvenex.eid.core.api.callbacks.ResultCallback;
import de.zalvenex.eid.core.api.callbacks.UnblockCallback;
import de.zalvenex.eid.core.api.passwords.PinUnblockingKey;

public interface UnblockPinContext
  extends PasswordContext<PinUnblockingKey, ResultCallback, PasswordCallback<PinUnblockingKey>> {
  UnblockCallback unblockCallback();
}
