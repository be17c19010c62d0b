/*
 * Checked exception for a failed chip authentication, with a message and optionally a cause.
 */
package de.zalvenex.eid.card.ca;

/**
 * Chip authentication failed.
 */
public class ChipAuthenticationException extends Exception {
  public ChipAuthenticationException(final String m) {
    super(m);
  }

  public ChipAuthenticationException(final String m, final Throwable t) {
    super(m, t);
  }
}
