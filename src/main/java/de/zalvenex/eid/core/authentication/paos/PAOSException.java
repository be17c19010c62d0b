package de.zalvenex.eid.core.authentication.paos;

/** A PAOS exchange that went wrong: transport, unexpected message, or a step that failed. */
public class PAOSException extends Exception {

  private final String resultMinor;

  public PAOSException(final String message, final String resultMinor) {
    super(message);
    this.resultMinor = resultMinor;
  }

  public PAOSException(final String message, final String resultMinor, final Throwable cause) {
    super(message, cause);
    this.resultMinor = resultMinor;
  }

  /** The ResultMinor URI to report, or null. */
  public String getResultMinor() {
    return resultMinor;
  }
}
