package de.zalvenex.eid.core.http;

import de.zalvenex.eid.core.support.Optional;

import java.net.MalformedURLException;
import java.net.URL;

public final class URLUtils {

  private URLUtils() {}

  /** The URL's port, or the scheme's default port when the URL names none. */
  public static int getPort(final URL url) {
    return url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
  }

  /** Same origin (RFC 6454): scheme, host and port are equal. A null URL is no origin. */
  public static boolean validateSameOrigin(final URL first, final URL second) {
    return first != null && second != null
        && first.getProtocol().equalsIgnoreCase(second.getProtocol())
        && first.getHost().equalsIgnoreCase(second.getHost())
        && getPort(first) == getPort(second);
  }

  public static Optional<URL> toURL(final String url) {
    if (url == null) {
      return Optional.empty();
    }
    try {
      return Optional.of(new URL(url.trim()));
    } catch (final MalformedURLException e) {
      return Optional.empty();
    }
  }

  public static boolean isHttpURL(final URL url) {
    return "http".equalsIgnoreCase(url.getProtocol());
  }

  public static boolean isHttpsURL(final URL url) {
    return "https".equalsIgnoreCase(url.getProtocol());
  }

  /** Path and query of the URL as the request target of an HTTP request line. */
  public static String requestTarget(final URL url) {
    final String path = url.getPath().isEmpty() ? "/" : url.getPath();
    return url.getQuery() == null ? path : path + "?" + url.getQuery();
  }
}
