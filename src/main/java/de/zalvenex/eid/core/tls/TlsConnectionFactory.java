/*
 * Opens TLS 1.2 client channels to two kinds of server. Both entry points first get a TCP
 * Connection from BaseConnectionFactory, through the default HTTP proxy when enabled. They then
 * run the Bouncy Castle handshake over the socket streams with a ServerCheck that validates the
 * server's first certificate for the connection's host and keeps it. The eService path uses
 * DefaultTlsClient; the eID server path uses PSKTlsClient with the given identity and key, limited
 * to the RSA_PSK suites below. Success yields a Channel that exposes the TLS streams and the
 * checked certificate, and any failure closes the socket and throws ConnectionBuilderException.
 */
package de.zalvenex.eid.core.tls;

import de.zalvenex.eid.core.Connection;
import de.zalvenex.eid.core.ConnectionBuilderException;
import de.zalvenex.eid.core.ProxyUsage;
import de.zalvenex.eid.core.proxy.HttpProxyClient;
import org.bouncycastle.tls.AlertDescription;
import org.bouncycastle.tls.BasicTlsPSKIdentity;
import org.bouncycastle.tls.CipherSuite;
import org.bouncycastle.tls.DefaultTlsClient;
import org.bouncycastle.tls.PSKTlsClient;
import org.bouncycastle.tls.ProtocolVersion;
import org.bouncycastle.tls.TlsAuthentication;
import org.bouncycastle.tls.TlsClient;
import org.bouncycastle.tls.TlsClientProtocol;
import org.bouncycastle.tls.TlsCredentials;
import org.bouncycastle.tls.TlsFatalAlert;
import org.bouncycastle.tls.TlsServerCertificate;
import org.bouncycastle.tls.crypto.TlsCertificate;
import org.bouncycastle.tls.crypto.TlsCrypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.net.SocketFactory;

/**
 * TLS 1.2 client connections (bctls) over BaseConnectionFactory's TCP connection: to the eService
 * with CertificateValidator, and to the eID server with the PSK of the TC token (RSA_PSK suites,
 * identity = session identifier).
 */
public final class TlsConnectionFactory {

	/**
	 * The suites are offered in this order of preference. RSA_PSK suites still send a server
	 * certificate, so ServerCheck runs on the PSK path as well.
	 */
	private static final int[] PSK_CIPHER_SUITES = {
			CipherSuite.TLS_RSA_PSK_WITH_AES_256_CBC_SHA384, CipherSuite.TLS_RSA_PSK_WITH_AES_128_CBC_SHA256,
			CipherSuite.TLS_RSA_PSK_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_RSA_PSK_WITH_AES_128_GCM_SHA256};

	private TlsConnectionFactory() {}

	/**
	 * The timeout and retry arguments reach only the TCP step in tcp(); the handshake itself is
	 * not retried.
	 */
	static EserviceConnection eserviceConnection(final int connectionTimeoutMs, final int connectionRetries,
			final long connectionRetryInterval, final ProxyUsage proxyUsage, final InetSocketAddress targetAddress)
			throws ConnectionBuilderException {
		final Connection connection = tcp(connectionTimeoutMs, connectionRetries, connectionRetryInterval, proxyUsage, targetAddress);
		// The host used for certificate validation comes from the established Connection, not from
		// targetAddress.
		final ServerCheck check = new ServerCheck(connection.getHost());
		// This crypto makes the peer's X.509 certificates arrive as ZalvenexTlsCertificate, which
		// ServerCheck requires; with a plain BcTlsCrypto every handshake would end in
		// bad_certificate.
		final TlsCrypto crypto = new ZalvenexTlsCertificate.Crypto(new SecureRandom());
		return handshake(connection, check, new DefaultTlsClient(crypto) {
			@Override
			protected ProtocolVersion[] getSupportedVersions() {
				// Only TLS 1.2 is offered, so a server that does not accept it fails the
				// handshake.
				return ProtocolVersion.TLSv12.only();
			}

			@Override
			public TlsAuthentication getAuthentication() {
				// Handing out this same ServerCheck lets handshake read the certificate it stored
				// once connect returns.
				return check;
			}
		});
	}

	static EidServerConnection eidServerConnection(final int connectionTimeoutMs, final int connectionRetries,
			final long connectionRetryInterval, final ProxyUsage proxyUsage, final InetSocketAddress targetAddress,
			final String id, final byte[] preSharedKey) throws ConnectionBuilderException {
		final Connection connection = tcp(connectionTimeoutMs, connectionRetries, connectionRetryInterval, proxyUsage, targetAddress);
		final ServerCheck check = new ServerCheck(connection.getHost());
		final TlsCrypto crypto = new ZalvenexTlsCertificate.Crypto(new SecureRandom());
		// The identity is the US-ASCII bytes of id; under getBytes, characters outside ASCII
		// become '?'.
		return handshake(connection, check, new PSKTlsClient(crypto,
				new BasicTlsPSKIdentity(id.getBytes(StandardCharsets.US_ASCII), preSharedKey)) {
			@Override
			protected ProtocolVersion[] getSupportedVersions() {
				return ProtocolVersion.TLSv12.only();
			}

			@Override
			protected int[] getSupportedCipherSuites() {
				// Keeps only those PSK_CIPHER_SUITES that the crypto supports, in their listed
				// order.
				return org.bouncycastle.tls.TlsUtils.getSupportedCipherSuites(getCrypto(), PSK_CIPHER_SUITES);
			}

			@Override
			public TlsAuthentication getAuthentication() {
				return check;
			}
		});
	}

	private static Connection tcp(final int connectionTimeoutMs, final int connectionRetries, final long connectionRetryInterval,
			final ProxyUsage proxyUsage, final InetSocketAddress targetAddress) throws ConnectionBuilderException {
		// Only ProxyUsage.ENABLE passes the default proxy client, otherwise null is passed;
		// proxyUsage itself is also handed on to BaseConnectionFactory.
		return BaseConnectionFactory.connection(proxyUsage == ProxyUsage.ENABLE ? HttpProxyClient.getDefault() : null,
				SocketFactory.getDefault(), connectionTimeoutMs, connectionRetries, connectionRetryInterval, proxyUsage, targetAddress);
	}

	private static Channel handshake(final Connection connection, final ServerCheck check, final TlsClient client)
			throws ConnectionBuilderException {
		try {
			// Built on the blocking socket streams, so connect runs the whole handshake before it
			// returns.
			final TlsClientProtocol protocol = new TlsClientProtocol(connection.getSocket().getInputStream(),
					connection.getSocket().getOutputStream());
			protocol.connect(client);
			// check.peer was set by notifyServerCertificate during connect and is read only after
			// connect has succeeded.
			return new Channel(connection, protocol, check.peer);
		} catch (final IOException | RuntimeException e) {
			try {
				// Without this close, the TCP connection would stay open after a failed handshake;
				// a close error is dropped so that the handshake failure stays the cause.
				connection.getSocket().close();
			} catch (final IOException ignored) {
				// the handshake failure is what counts
			}
			throw new ConnectionBuilderException("TLS handshake failed", e);
		}
	}

	/** Checks the server's end-entity certificate with CertificateValidator and keeps it. */
	private static final class ServerCheck implements TlsAuthentication {

		private final String host;
		/**
		 * Set by the TLS library during the handshake and then passed to Channel; it stays null
		 * until a certificate passes validation.
		 */
		private TlsCertificate peer;

		ServerCheck(final String host) {
			this.host = host;
		}

		@Override
		public void notifyServerCertificate(final TlsServerCertificate serverCertificate) throws IOException {
			// Rejects an empty chain and any end-entity certificate that
			// ZalvenexTlsCertificate.Crypto did not create; only the certificate at index 0 is
			// examined here.
			if (serverCertificate.getCertificate().isEmpty()
					|| !(serverCertificate.getCertificate().getCertificateAt(0) instanceof ZalvenexTlsCertificate)) {
				throw new TlsFatalAlert(AlertDescription.bad_certificate);
			}
			final ZalvenexTlsCertificate certificate = (ZalvenexTlsCertificate) serverCertificate.getCertificate().getCertificateAt(0);
			try {
				// Uses a new validator for each call, bound to the connection's host; its
				// IOException becomes a fatal bad_certificate alert, which aborts the handshake.
				new CertificateValidator(host).validate(certificate);
			} catch (final IOException e) {
				throw new TlsFatalAlert(AlertDescription.bad_certificate, e);
			}
			// This line is reached only after validation passes, so peer never holds an unchecked
			// certificate.
			peer = certificate;
		}

		@Override
		public TlsCredentials getClientCredentials(final org.bouncycastle.tls.CertificateRequest certificateRequest) {
			// Null means no client certificate, so a certificate request from the server is
			// answered without credentials.
			return null;
		}
	}

	/**
	 * One class implements both connection interfaces; the callers can tell the two apart only by
	 * the return type that each factory method declares.
	 */
	private static final class Channel implements EserviceConnection, EidServerConnection {

		private final Connection connection;
		private final TlsClientProtocol protocol;
		private final TlsCertificate peer;

		Channel(final Connection connection, final TlsClientProtocol protocol, final TlsCertificate peer) {
			this.connection = connection;
			this.protocol = protocol;
			this.peer = peer;
		}

		@Override
		public TlsCertificate getPeerCertificate() {
			return peer;
		}

		@Override
		public String getHost() {
			return connection.getHost();
		}

		@Override
		public int getPort() {
			return connection.getPort();
		}

		@Override
		public InputStream getInputStream() {
			// Application data goes through the TLS streams; the raw socket streams carry only the
			// encrypted records.
			return protocol.getInputStream();
		}

		@Override
		public OutputStream getOutputStream() {
			return protocol.getOutputStream();
		}

		@Override
		public void close() throws IOException {
			try {
				// The finally block closes the socket even if protocol.close throws; if both fail,
				// the exception from the socket close is the one thrown.
				protocol.close();
			} finally {
				connection.getSocket().close();
			}
		}
	}
}
