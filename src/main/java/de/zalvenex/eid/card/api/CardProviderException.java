package de.zalvenex.eid.card.api;

/**
 * The card provider cannot go on (no card found in time, reader failure); ends the process.
 */
public class CardProviderException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public CardProviderException(final String message) {
    super(message);
  }

  public CardProviderException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
