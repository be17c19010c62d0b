package de.zalvenex.eid.core.callback;

import de.zalvenex.eid.core.StopException;
import de.zalvenex.eid.core.api.callbacks.PasswordCallback;
import de.zalvenex.eid.core.api.callbacks.PasswordCallback.TriesLeft;
import de.zalvenex.eid.core.api.callbacks.PasswordCallbackProvider;
import de.zalvenex.eid.core.api.passwords.Password;

/**
 * Asks the context's password callback and waits for the answer. The password object is returned
 * as the application gave it (no copy); the process clears it when it is done.
 */
public class PasswordCallbackHelper<P extends Password> {

  private final CallbackManager callbackManager;
  private final PasswordCallbackProvider<? extends PasswordCallback<P>> provider;

  public PasswordCallbackHelper(final CallbackManager callbackManager, final PasswordCallbackProvider<? extends PasswordCallback<P>> provider) {
    this.callbackManager = callbackManager;
    this.provider = provider;
  }

  protected CallbackManager getCallbackManager() {
    return callbackManager;
  }

  public P askForPassword() throws StopException, CallbackException {
    return callbackManager.call(consumer -> () -> provider.passwordCallback().onPasswordRequired(consumer));
  }

  public P passwordWrong(final TriesLeft triesLeft) throws StopException, CallbackException {
    return callbackManager.call(consumer -> () -> provider.passwordCallback().onWrongPassword(triesLeft, consumer));
  }
}
