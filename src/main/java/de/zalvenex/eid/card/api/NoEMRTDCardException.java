/*
 * Wrong-card exception with message and cause; handlers catching CardLostException also catch it.
 */
package de.zalvenex.eid.card.api;

public class NoEMRTDCardException extends WrongCardException {
  private static final long serialVersionUID = 1L;

  public NoEMRTDCardException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
