package de.zalvenex.eid.card.pace;

/**
 * The card reported a password state that does not allow the protocol to go on.
 */
public class InvalidSecretStateException extends Exception {

  private final SecretState state;

  public InvalidSecretStateException() {
    this(null);
  }

  public InvalidSecretStateException(final SecretState state) {
    super("Password state " + state);
    this.state = state;
  }

  public SecretState getState() {
    return state;
  }
}
