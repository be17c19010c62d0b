/*
 * Adds two CAN requests to the password helper. Each goes through the same CallbackManager, so the
 * process thread blocks until the application answers, the timeout passes or the manager stops.
 */
package de.zalvenex.eid.core.callback;

import de.zalvenex.eid.core.StopException;
import de.zalvenex.eid.core.api.callbacks.ExtendedPasswordCallback;
import de.zalvenex.eid.core.api.callbacks.PasswordCallbackProvider;
import de.zalvenex.eid.core.api.passwords.CardAccessNumber;
import de.zalvenex.eid.core.api.passwords.Password;

/**
 * PasswordCallbackHelper that can also ask for the CAN (suspended PIN).
 */
public class ExtendedPasswordCallbackHelper<P extends Password> extends PasswordCallbackHelper<P> {

  /**
   * This is the same provider the superclass holds, but typed so that its callback offers the CAN
   * methods.
   */
  private final PasswordCallbackProvider<? extends ExtendedPasswordCallback<P>> provider;

  public ExtendedPasswordCallbackHelper(final CallbackManager callbackManager, final PasswordCallbackProvider<? extends ExtendedPasswordCallback<P>> provider) {
    super(callbackManager, provider);
    this.provider = provider;
  }

  public CardAccessNumber askForCan() throws StopException, CallbackException {
    // passwordCallback() is looked up only when the runnable runs on the dispatcher, not when the
    // request is made.
    return getCallbackManager().call(consumer -> () -> provider.passwordCallback().onCanRequired(consumer));
  }

  public CardAccessNumber canWrong() throws StopException, CallbackException {
    return getCallbackManager().call(consumer -> () -> provider.passwordCallback().onCanWrong(consumer));
  }
}
