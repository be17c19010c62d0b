package de.zalvenex.eid.card.api;

/**
 * The card answers, but it is not the kind of card the process needs; the process waits for
 * another card.
 */
public class WrongCardException extends CardLostException {
  private static final long serialVersionUID = 1L;

  public WrongCardException(final String message) {
    super(message);
  }

  public WrongCardException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
