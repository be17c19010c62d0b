/*
 * Checked exception for a lost card connection, built with no details, with a message, or with a
 * message and a cause.
 */
package de.zalvenex.eid.card.api;

/**
 * The connection to the card is gone.
 */
public class CardLostException extends Exception {
  private static final long serialVersionUID = 1L;

  public CardLostException() {
  }

  public CardLostException(final String message) {
    super(message);
  }

  public CardLostException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
