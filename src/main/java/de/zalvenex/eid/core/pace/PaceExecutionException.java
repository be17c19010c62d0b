package de.zalvenex.eid.core.pace;

import de.zalvenex.eid.card.pace.SecretState;
import de.zalvenex.eid.core.support.Optional;

/**
 * PACE could not be established; for a blocked or suspended password the state says so.
 */
public class PaceExecutionException extends Exception {

  private final SecretState secretState;

  public PaceExecutionException() {
    this("PACE failed", null, null);
  }

  public PaceExecutionException(final String message, final Throwable cause) {
    this(message, null, cause);
  }

  public PaceExecutionException(final String message, final SecretState secretState, final Throwable cause) {
    super(message, cause);
    this.secretState = secretState;
  }

  public Optional<SecretState> getSecretState() {
    return Optional.ofNullable(secretState);
  }
}
