/*
 * A checked exception that carries a message and, through the second constructor, a cause.
 */
package de.zalvenex.eid.core.proxy;

public class HttpProxyClientException extends Exception {

  public HttpProxyClientException(final String message) {
    super(message);
  }

  public HttpProxyClientException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
