/*
 * Reads the proxy host, port and optional Basic credentials from system properties into an
 * immutable value. The result is an Optional that is empty when neither scheme has a host property
 * set. The address is stored unresolved, so reading the properties does no DNS lookup;
 * getInetSocketAddress does the lookup when it is called.
 */
package de.zalvenex.eid.core.proxy;

import de.zalvenex.eid.core.support.Optional;
import de.zalvenex.eid.core.utils.StringUtils;

import java.net.InetSocketAddress;

/**
 * HTTP proxy from the standard system properties: https.proxyHost/Port/User/Password first, then
 * the http.* ones (default ports 443 and 80).
 */
public final class ProxySettings {

  private final InetSocketAddress inetSocketAddress;
  private final BasicAuth basicAuth;

  private ProxySettings(final InetSocketAddress inetSocketAddress, final BasicAuth basicAuth) {
    this.inetSocketAddress = inetSocketAddress;
    this.basicAuth = basicAuth;
  }

  public static Optional<ProxySettings> fromSystemProperties() {
    // https is tried first, so when both hosts are set the https settings win and all http.*
    // properties are ignored.
    for (final String scheme : new String[] {"https", "http"}) {
      final String host = System.getProperty(scheme + ".proxyHost");
      if (StringUtils.isNullOrEmpty(host)) {
        continue;
      }
      final String port = System.getProperty(scheme + ".proxyPort");
      final String user = System.getProperty(scheme + ".proxyUser");
      // A password with no user is ignored; a user with no password gets the empty string as
      // password.
      final BasicAuth auth = StringUtils.isNullOrEmpty(user) ? null
          : new BasicAuth(user, System.getProperty(scheme + ".proxyPassword", ""));
      // A non-numeric port makes Integer.parseInt throw NumberFormatException out of this method;
      // with no port set, https gives 443 and http gives 80.
      final int portNumber = StringUtils.isNullOrEmpty(port) ? ("https".equals(scheme) ? 443 : 80) : Integer.parseInt(port.trim());
      return Optional.of(new ProxySettings(InetSocketAddress.createUnresolved(host.trim(), portNumber), auth));
    }
    return Optional.empty();
  }

  /** The Basic credentials, or null when no proxy user is set. */
  public BasicAuth getBasicAuth() {
    return basicAuth;
  }

  public InetSocketAddress getInetSocketAddress() {
    // Building a new InetSocketAddress from the host string attempts resolution on every call; if
    // that fails, the returned address is itself unresolved.
    return inetSocketAddress.isUnresolved()
        ? new InetSocketAddress(inetSocketAddress.getHostString(), inetSocketAddress.getPort()) : inetSocketAddress;
  }

  public static final class BasicAuth {

    private final String user;
    private final String password;

    BasicAuth(final String user, final String password) {
      this.user = user;
      this.password = password;
    }

    public String getUser() {
      return user;
    }

    public String getPassword() {
      return password;
    }
  }
}
