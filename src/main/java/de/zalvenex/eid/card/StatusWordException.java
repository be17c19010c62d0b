package de.zalvenex.eid.card;

import de.zalvenex.eid.card.api.CardProcessingException;

/**
 * The card answered a command with a status word other than the expected one.
 */
public class StatusWordException extends CardProcessingException {

  private final int sw;

  public StatusWordException(final String message) {
    this(message, 0);
  }

  public StatusWordException(final String message, final int sw) {
    super(message + String.format(" (SW %04X)", sw));
    this.sw = sw;
  }

  public int getSW() {
    return sw;
  }
}
