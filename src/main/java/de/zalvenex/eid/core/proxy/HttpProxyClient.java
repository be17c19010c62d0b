package de.zalvenex.eid.core.proxy;

import cz.msebera.android.httpclient.HttpException;
import de.zalvenex.eid.core.Connection;
import de.zalvenex.eid.core.http.HttpClient;
import de.zalvenex.eid.core.http.HttpRequest;
import de.zalvenex.eid.core.http.HttpRequestBuilder;
import de.zalvenex.eid.core.support.Optional;
import org.bouncycastle.util.encoders.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The Class HttpProxyClient. */
public final class HttpProxyClient {

	private static final String PROXY_AUTHORIZATION_VALUE = "Basic %s";

	private final ProxySettings proxySettings;

	private HttpProxyClient(final ProxySettings proxySettings) {
		this.proxySettings = proxySettings;
	}

	/**
	 * Creates the client.
	 *
	 * @param proxySettings the proxy settings
	 * @return the http proxy client
	 */
	public static HttpProxyClient create(final ProxySettings proxySettings) {
		return new HttpProxyClient(proxySettings);
	}

	private static String createBasicAuthHeaderValue(final ProxySettings.BasicAuth basicAuth) {
		// Example: user "u" and password "p" give "u:p", which encodes to "dTpw" and yields the
		// header value "Basic dTpw".
		return String.format(PROXY_AUTHORIZATION_VALUE,
				Base64.toBase64String(
						String.format("%s:%s", basicAuth.getUser(), basicAuth.getPassword())
								.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * Connect.
	 *
	 * @param connection the connection
	 * @param basicAuth the basic auth credentials, may be null
	 * @throws HttpProxyClientException the http proxy client exception
	 */
	private static void connect(final Connection connection, final ProxySettings.BasicAuth basicAuth)
			throws HttpProxyClientException {
		try {
			final HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder()
					.connectMethod()
					.path(String.format("%s:%d", connection.getHost(), connection.getPort()));

			if (basicAuth != null) {
				httpRequestBuilder.putHeader("Proxy-Authorization", createBasicAuthHeaderValue(basicAuth));
			}

			final HttpRequest request = httpRequestBuilder.body(Optional.empty()).build();

			final HttpClient httpClient = new HttpClient(connection);
			// Only an exact 200 opens the tunnel. Any other status fails, including other 2xx
			// codes.
			if (httpClient.send(request).getStatusLine().getStatusCode() != 200) {
				throw new HttpProxyClientException("failed connect request");
			}

		} catch (IOException | HttpException e) {
			// Transport and protocol errors are wrapped so that callers handle a single exception
			// type.
			throw new HttpProxyClientException("failed retrieve streams", e);
		}
	}

	/**
	 * connect.
	 *
	 * @param connection the connection
	 * @throws HttpProxyClientException the http proxy client exception
	 */
	public void connect(final Connection connection) throws HttpProxyClientException {
		// The CONNECT request is written over the socket that is already open to the proxy, so the
		// TCP connection must exist first.
		if (!connection.isConnected()) {
			throw new IllegalStateException("connection is expected to be connected");
		}

		connect(connection, proxySettings.getBasicAuth());
	}

	/**
	 * Gets the default.
	 *
	 * @return the default
	 */
	public static HttpProxyClient getDefault() {
		// Returns null when the system properties configure no proxy, so callers must handle a
		// null client.
		return withSettings(ProxySettings.fromSystemProperties().orElse(null));
	}

	/**
	 * With settings.
	 *
	 * @param proxySettings the proxy settings
	 * @return the http proxy client
	 */
	public static HttpProxyClient withSettings(final ProxySettings proxySettings) {
		// Null settings give a null client, not a client that connects without a proxy.
		return Optional.ofNullable(proxySettings).map(HttpProxyClient::create).orElse(null);
	}

	/**
	 * Gets the proxy settings.
	 *
	 * @return the proxy settings
	 */
	public ProxySettings getProxySettings() {
		return proxySettings;
	}
}
