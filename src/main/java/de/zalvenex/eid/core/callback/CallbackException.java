package de.zalvenex.eid.core.callback;

/**
 * A callback was not answered in time or failed on the application's side.
 */
public class CallbackException extends Exception {
  private static final long serialVersionUID = 1L;

  public CallbackException(final String message) {
    super(message);
  }

  public CallbackException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
