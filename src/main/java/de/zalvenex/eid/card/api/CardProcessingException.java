package de.zalvenex.eid.card.api;

/**
 * The card answered, but not as the command needs.
 */
public class CardProcessingException extends Exception {
  private static final long serialVersionUID = 1L;

  public CardProcessingException(final String message) {
    super(message);
  }

  public CardProcessingException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
