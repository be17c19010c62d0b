/*
 * Adapts two functional interfaces to PacePasswordCallbacks: password() forwards to the Ask
 * function for the first password, and wrongPassword() hands the TriesLeft on to the Wrong
 * function.
 */
package de.zalvenex.eid.core.pace;

import de.zalvenex.eid.core.StopException;
import de.zalvenex.eid.core.api.callbacks.PasswordCallback.TriesLeft;
import de.zalvenex.eid.core.callback.CallbackException;

/**
 * PacePasswordCallbacks from two functions.
 */
public final class PacePasswordSupplier<P> implements PacePasswordCallbacks<P> {

  public interface Ask<P> {
    P get() throws StopException, CallbackException;
  }

  /**
   * Called with the TriesLeft given to wrongPassword, and returns the password to try next.
   */
  public interface Wrong<P> {
    P get(TriesLeft triesLeft) throws StopException, CallbackException;
  }

  private final Ask<P> ask;
  private final Wrong<P> wrong;

  public PacePasswordSupplier(final Ask<P> ask, final Wrong<P> wrong) {
    this.ask = ask;
    this.wrong = wrong;
  }

  @Override
  public P password() throws StopException, CallbackException {
    return ask.get();
  }

  @Override
  public P wrongPassword(final TriesLeft triesLeft) throws StopException, CallbackException {
    return wrong.get(triesLeft);
  }
}
