package de.zalvenex.eid.core.api.callbacks;

import de.zalvenex.eid.core.api.passwords.Password;
import de.zalvenex.eid.core.support.Consumer;

/**
 * Asks the application for a password; the answer goes to the given consumer, from any thread.
 */
public interface PasswordCallback<P extends Password> {

  /** Tries left after a wrong password; UNLIMITED for passwords without a retry counter (CAN, MRZ). */
  enum TriesLeft { UNLIMITED, THREE, TWO, ONE }

  void onPasswordRequired(Consumer<P> passwordConsumer);

  void onWrongPassword(TriesLeft triesLeft, Consumer<P> passwordConsumer);
}
