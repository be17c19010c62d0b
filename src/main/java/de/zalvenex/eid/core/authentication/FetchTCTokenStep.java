/*
 * Fetches and parses the TC token from the context's TC token URL. Each hop opens its own TLS
 * connection to the current URL's host and port, using the timeout and retry settings from the
 * context's Config. It records that hop's peer certificate, sends a GET and follows 3xx Location
 * headers. It returns the parsed token, every collected certificate and the still-open last
 * connection. Every other connection is closed before the loop goes on or the method leaves.
 */
package de.zalvenex.eid.core.authentication;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.util.EntityUtils;
import de.zalvenex.eid.core.ConnectionBuilderException;
import de.zalvenex.eid.core.authentication.tctoken.UnvalidatedTCToken;
import de.zalvenex.eid.core.http.HttpClient;
import de.zalvenex.eid.core.http.HttpRequestBuilder;
import de.zalvenex.eid.core.http.URLUtils;
import de.zalvenex.eid.core.tls.EserviceConnection;
import de.zalvenex.eid.core.tls.EserviceConnectionBuilder;
import org.bouncycastle.tls.crypto.TlsCertificate;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fetches the TC token (BSI TR-03124-1 2.4): GET over TLS from the TC token URL, following
 * redirects (https only), collecting the server certificate of every hop.
 */
public class FetchTCTokenStep {

  private static final Logger LOGGER = LoggerFactory.getLogger(FetchTCTokenStep.class);
  /**
   * The loop runs for hops 0 to 10, so up to 11 requests are made: the first one plus 10
   * redirects.
   */
  private static final int MAX_REDIRECTS = 10;

  public ImmutableUnvalidatedTCTokenContext process(final StartContext startContext)
      throws IOException, HttpException, ConnectionBuilderException {
    final List<TlsCertificate> certificates = new ArrayList<>();
    URL url = startContext.getTCTokenURL();
    for (int hop = 0; hop <= MAX_REDIRECTS; hop++) {
      // Checked on every hop, so a redirect to a non-https URL also ends the fetch with
      // IOException.
      if (!URLUtils.isHttpsURL(url)) {
        throw new IOException("TC token URL is not https: " + url);
      }
      LOGGER.info("Fetching TC token from {}", url);
      final EserviceConnection connection = new EserviceConnectionBuilder()
          .connectionTimeoutMs(startContext.getConfig().getConnectionTimeoutMS())
          .connectionRetries(startContext.getConfig().getConnectionRetries())
          .connectionRetryInterval(startContext.getConfig().getConnectionRetryIntervalMs())
          .targetAddress(new InetSocketAddress(url.getHost(), URLUtils.getPort(url)))
          .build();
      // Stays false unless a token is returned, so the finally block closes the connection after
      // redirects and failures.
      boolean keep = false;
      try {
        // The certificate is added before the request is sent. The list therefore holds one
        // certificate per hop in order, including servers that only redirected.
        certificates.add(connection.getPeerCertificate());
        final HttpResponse response = new HttpClient(connection).send(new HttpRequestBuilder().getMethod()
            .path(URLUtils.requestTarget(url))
            .putHeader("Accept", "text/xml, application/xml, text/html")
            .putHeader("Connection", "close")
            .build());
        final int status = response.getStatusLine().getStatusCode();
        final Header location = response.getFirstHeader("Location");
        // A 3xx without a Location header is not followed; it falls through to the status check
        // below and fails.
        if (status >= 300 && status < 400 && location != null) {
          // The Location is resolved against the current URL. For example, a path-only value such
          // as /next keeps the current scheme, host and port and replaces only the path.
          url = new URL(url, location.getValue().trim());
          continue;
        }
        // Only 200 with a body is accepted; any other final status is an IOException that reports
        // the code.
        if (status != 200 || response.getEntity() == null) {
          throw new IOException("TC token request answered HTTP " + status);
        }
        final UnvalidatedTCToken token = UnvalidatedTCToken.parse(EntityUtils.toByteArray(response.getEntity()));
        // Set only after parsing succeeds, so a parse failure still closes the connection. On
        // success the open connection is handed to the caller in the returned context.
        keep = true;
        return ImmutableUnvalidatedTCTokenContext.builder()
            .unvalidatedTCToken(token)
            .addAllCertificates(certificates)
            .eserviceConnection(connection)
            .build();
      } finally {
        // This also runs on continue, so each redirecting connection is closed before the next hop
        // opens.
        if (!keep) {
          connection.close();
        }
      }
    }
    // Reached when every allowed request was answered with a followed redirect.
    throw new IOException("Too many redirects fetching the TC token");
  }
}
