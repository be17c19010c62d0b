/*
 * A checked exception for a connection that could not be built, carrying a message and the cause.
 */
package de.zalvenex.eid.core;

public class ConnectionBuilderException extends Exception {

  public ConnectionBuilderException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
