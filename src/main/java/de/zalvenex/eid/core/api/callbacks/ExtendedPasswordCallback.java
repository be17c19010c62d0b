package de.zalvenex.eid.core.api.callbacks;

import de.zalvenex.eid.core.api.passwords.CardAccessNumber;
import de.zalvenex.eid.core.api.passwords.Password;
import de.zalvenex.eid.core.support.Consumer;

/**
 * A password callback that can also be asked for the CAN, which a suspended PIN (one try left)
 * needs first.
 */
public interface ExtendedPasswordCallback<P extends Password> extends PasswordCallback<P> {
  void onCanRequired(Consumer<CardAccessNumber> canConsumer);

  void onCanWrong(Consumer<CardAccessNumber> canConsumer);
}
