package de.zalvenex.eid.core.pace;

import de.zalvenex.eid.core.StopException;
import de.zalvenex.eid.core.api.callbacks.PasswordCallback.TriesLeft;
import de.zalvenex.eid.core.callback.CallbackException;

/**
 * Where PACE gets its password from: first, and again after a wrong one.
 */
public interface PacePasswordCallbacks<P> {
  P password() throws StopException, CallbackException;

  P wrongPassword(TriesLeft triesLeft) throws StopException, CallbackException;
}
