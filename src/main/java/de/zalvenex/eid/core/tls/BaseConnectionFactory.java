package de.zalvenex.eid.core.tls;

import de.zalvenex.eid.core.Connection;
import de.zalvenex.eid.core.ConnectionBuilderException;
import de.zalvenex.eid.core.ProxyUsage;
import de.zalvenex.eid.core.proxy.HttpProxyClient;
import de.zalvenex.eid.core.proxy.HttpProxyClientException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.SocketFactory;

import org.immutables.value.Value;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The Class BaseConnectionFactory which provides common connection establishment methods. */
final class BaseConnectionFactory {

	private static final Logger LOGGER = LoggerFactory.getLogger(BaseConnectionFactory.class);

	private BaseConnectionFactory() {}

	private static BaseConnection connectSocket(final InetSocketAddress target,
			Socket socket,
			final SocketFactory socketFactory,
			final InetSocketAddress connectAddress,
			final int connectionRetries,
			final long connectionRetryInterval) throws IOException {
		boolean connectionEstablished = false;
		final int timeout = socket.getSoTimeout();
		// connectionRetries N allows N-1 caught attempts, each followed by a wait, then one final
		// attempt whose exception propagates. For example, 3 allows two caught attempts plus the
		// final one. A value of 0 or 1 skips the loop and allows a single attempt.
		for (int i = Math.max(0, connectionRetries - 1); i >= 1 && !connectionEstablished; i--) {
			try {
				socket.connect(connectAddress, socket.getSoTimeout());
				connectionEstablished = true;
			} catch (final IOException e) {
				LOGGER.warn("Failed to connect, retrying after {} ms", connectionRetryInterval, e);
				retryWait(connectionRetryInterval);
				// A failed connect closes the socket, so the next attempt needs a new one.
				socket = createSocket(socketFactory, timeout);
			}
		}
		if (!connectionEstablished) {
			socket.connect(connectAddress, socket.getSoTimeout());
		}
		// The recorded host and port are always the target's, even when the socket is connected to
		// the proxy. The CONNECT request reads them from here.
		return ImmutableBaseConnection.builder()
				.host(target.getHostName())
				.port(target.getPort())
				.socket(socket)
				.build();
	}

	/**
	 * Tries to establish a TCP connection to the given socket address.
	 *
	 * @param httpProxyClient the HTTP proxy settings.
	 * @param socketFactory the socket factory.
	 * @param connectionTimeoutInMillis the maximum number of milliseconds to wait during the connection
	 *        establishment and read operations for at most.
	 * @param maxConnectionRetries the maximum number of attempts to connect to a socket.
	 * @param connectionRetryInterval interval to wait before retrying connection.
	 * @param proxyUsage whether the connection should be made via a HTTP proxy
	 * @param target the address to connect to.
	 * @return the connection.
	 * @throws ConnectionBuilderException which is thrown when connection fails
	 */
	public static Connection connection(final HttpProxyClient httpProxyClient,
			final SocketFactory socketFactory,
			final int connectionTimeoutInMillis,
			final int maxConnectionRetries,
			final long connectionRetryInterval,
			final ProxyUsage proxyUsage,
			final InetSocketAddress target) throws ConnectionBuilderException {
		Socket socket = null;
		try {
			socket = createSocket(socketFactory, connectionTimeoutInMillis);
			final BaseConnection connection;
			// The proxy is used only when it is enabled and a client exists. getDefault() returns
			// null when no proxy is configured, and that case falls back to a direct connection.
			if (proxyUsage == ProxyUsage.ENABLE && httpProxyClient != null) {
				final InetSocketAddress inetSocketAddress = httpProxyClient.getProxySettings().getInetSocketAddress();
				connection = connectSocket(target, socket, socketFactory, inetSocketAddress, maxConnectionRetries,
						connectionRetryInterval);
				socket = connection.getSocket();
				// The tunnel must be opened before the connection is returned, so that the
				// caller's traffic reaches the target through the proxy.
				httpProxyClient.connect(connection);
			} else {
				connection = connectSocket(target, socket, socketFactory, target, maxConnectionRetries, connectionRetryInterval);
			}
			return connection;
		} catch (final IOException e) {
			closeQuietly(socket);
			throw new ConnectionBuilderException("Failed to create connection", e);
		} catch (final HttpProxyClientException e) {
			closeQuietly(socket);
			throw new ConnectionBuilderException("Failed to use http proxy", e);
		}
	}

	private static Socket createSocket(final SocketFactory socketFactory, final int connectionTimeoutInMillis)
			throws IOException {
		final Socket createSocket = socketFactory.createSocket();
		createSocket.setKeepAlive(true);
		// SO_TIMEOUT bounds each blocking read. Its value is also passed as the timeout of
		// socket.connect().
		createSocket.setSoTimeout(connectionTimeoutInMillis);
		return createSocket;
	}

	// Need wait specific time before retrying connection
	@SuppressWarnings("squid:S2276")
	private static void retryWait(final long connectionRetryInterval) {
		try {
			Thread.sleep(connectionRetryInterval);
		} catch (final InterruptedException exception) {
			// An interrupted wait is not treated as an error; the next connection attempt starts
			// immediately.
			LOGGER.trace("Sleep interrupted", exception);
			Thread.currentThread().interrupt();
		}
	}

	private static void closeQuietly(final Socket socket) {
		if (socket == null) {
			return;
		}
		try {
			socket.close();
		} catch (final IOException e) {
			LOGGER.debug("Failed to close socket", e);
		}
	}

	@Value.Immutable
	@Value.Style(strictBuilder = true)
	public abstract static class BaseConnection extends Connection {}
}
