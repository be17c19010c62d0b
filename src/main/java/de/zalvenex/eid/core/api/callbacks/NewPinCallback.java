/*
 * Asks the application for the new PIN, which it passes to the given consumer.
 */
package de.zalvenex.eid.core.api.callbacks;

import de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber;
import de.zalvenex.eid.core.support.Consumer;

public interface NewPinCallback {
  void onNewPinRequired(Consumer<PersonalIdentificationNumber> pinConsumer);
}
