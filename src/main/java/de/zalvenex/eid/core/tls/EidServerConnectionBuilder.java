package de.zalvenex.eid.core.tls;

import de.zalvenex.eid.core.ConnectionBuilderException;
import de.zalvenex.eid.core.ProxyUsage;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@Generated(from = "TlsConnectionFactory.eidServerConnection", generator = "Immutables")
@SuppressWarnings({ "all" })
public final class EidServerConnectionBuilder {
	private static final long INIT_BIT_CONNECTION_RETRIES = 0x2L;
	private static final long INIT_BIT_CONNECTION_RETRY_INTERVAL = 0x4L;
	private static final long INIT_BIT_CONNECTION_TIMEOUT_MS = 0x1L;
	private static final long INIT_BIT_ID = 0x10L;
	private static final long INIT_BIT_PRE_SHARED_KEY = 0x20L;
	private static final long INIT_BIT_TARGET_ADDRESS = 0x8L;
	private long initBits = 0x3fL;

	private int connectionTimeoutMs;
	private int connectionRetries;
	private long connectionRetryInterval;
	private ProxyUsage proxyUsage;
	private java.net.InetSocketAddress targetAddress;
	private String id;
	private byte[] preSharedKey;

	public EidServerConnectionBuilder() {
		proxyUsage(ProxyUsage.ENABLE);
	}

	/**
	 * sets the connection timeout in milliseconds.
	 * 
	 * @param connectionTimeoutMs timeout for connection in milliseconds
	 * @return {@code this} builder for use in a chained invocation
	 */
	public final EidServerConnectionBuilder connectionTimeoutMs(final int connectionTimeoutMs) {
		this.connectionTimeoutMs = connectionTimeoutMs;
		initBits &= ~INIT_BIT_CONNECTION_TIMEOUT_MS;
		return this;
	}

	/**
	 * sets number of times the system retries to establish a connection to the e-Service.
	 * 
	 * @param connectionRetries number of times the connection need to be retried on failure
	 * @return {@code this} builder for use in a chained invocation
	 */
	public final EidServerConnectionBuilder connectionRetries(final int connectionRetries) {
		this.connectionRetries = connectionRetries;
		initBits &= ~INIT_BIT_CONNECTION_RETRIES;
		return this;
	}

	/**
	 * sets time interval to wait before each retry of connection.
	 * 
	 * @param connectionRetryInterval interval of waiting time to retry in milliseconds
	 * @return {@code this} builder for use in a chained invocation
	 */
	public final EidServerConnectionBuilder connectionRetryInterval(final long connectionRetryInterval) {
		this.connectionRetryInterval = connectionRetryInterval;
		initBits &= ~INIT_BIT_CONNECTION_RETRY_INTERVAL;
		return this;
	}

	/**
	 * enables usage of http proxy for the connection.
	 * 
	 * @return {@code this} builder for use in a chained invocation
	 */
	private EidServerConnectionBuilder enableProxyUsage() {
		return proxyUsage(ProxyUsage.ENABLE);
	}

	/**
	 * disables usage of http proxy for the connection.
	 * 
	 * @return {@code this} builder for use in a chained invocation
	 */
	public final EidServerConnectionBuilder disableProxyUsage() {
		return proxyUsage(ProxyUsage.DISABLE);
	}

	private EidServerConnectionBuilder proxyUsage(final ProxyUsage proxyUsage) {
		this.proxyUsage = proxyUsage;
		return this;
	}

	/**
	 * sets the target address to which connection is established.
	 * 
	 * @param targetAddress address of server to which a connection need to be established.
	 * @return {@code this} builder for use in a chained invocation
	 */
	public final EidServerConnectionBuilder targetAddress(final java.net.InetSocketAddress targetAddress) {
		this.targetAddress = Objects.requireNonNull(targetAddress, "targetAddress");
		initBits &= ~INIT_BIT_TARGET_ADDRESS;
		return this;
	}

	/**
	 * sets the unique identifier of the target service.
	 * 
	 * @param id unique id of EidService for which a connection is made.
	 * @return {@code this} builder for use in a chained invocation
	 */
	public final EidServerConnectionBuilder id(final String id) {
		this.id = Objects.requireNonNull(id, "id");
		initBits &= ~INIT_BIT_ID;
		return this;
	}

	/**
	 * sets the pre shared key to be used during the tls protocol.
	 * 
	 * @param preSharedKey pre shared key to be used during the tls protocol.
	 * @return {@code this} builder for use in a chained invocation
	 */
	public final EidServerConnectionBuilder preSharedKey(final byte... preSharedKey) {
		this.preSharedKey = preSharedKey.clone();
		initBits &= ~INIT_BIT_PRE_SHARED_KEY;
		return this;
	}

	/**
	 * Builds a new {@link EidServerConnection EidServerConnection}.
	 * 
	 * @return An immutable instance of EidServerConnection
	 * @throws ConnectionBuilderException if unable to create a connection
	 * @throws java.lang.IllegalStateException if any required attributes are missing
	 */
	public EidServerConnection build() throws ConnectionBuilderException {
		checkRequiredAttributes();
		return TlsConnectionFactory.eidServerConnection(connectionTimeoutMs, connectionRetries, connectionRetryInterval, proxyUsage, targetAddress, id, preSharedKey);
	}

	private boolean connectionTimeoutMsIsSet() {
		return (initBits & INIT_BIT_CONNECTION_TIMEOUT_MS) == 0;
	}

	private boolean connectionRetriesIsSet() {
		return (initBits & INIT_BIT_CONNECTION_RETRIES) == 0;
	}

	private boolean connectionRetryIntervalIsSet() {
		return (initBits & INIT_BIT_CONNECTION_RETRY_INTERVAL) == 0;
	}

	private boolean targetAddressIsSet() {
		return (initBits & INIT_BIT_TARGET_ADDRESS) == 0;
	}

	private boolean idIsSet() {
		return (initBits & INIT_BIT_ID) == 0;
	}

	private boolean preSharedKeyIsSet() {
		return (initBits & INIT_BIT_PRE_SHARED_KEY) == 0;
	}

	private void checkRequiredAttributes() {
		if (initBits != 0) {
			throw new IllegalStateException(formatRequiredAttributesMessage());
		}
	}

	private String formatRequiredAttributesMessage() {
		final List<String> attributes = new ArrayList<>();
		if (!connectionTimeoutMsIsSet()) {
			attributes.add("connectionTimeoutMs");
		}
		if (!connectionRetriesIsSet()) {
			attributes.add("connectionRetries");
		}
		if (!connectionRetryIntervalIsSet()) {
			attributes.add("connectionRetryInterval");
		}
		if (!targetAddressIsSet()) {
			attributes.add("targetAddress");
		}
		if (!idIsSet()) {
			attributes.add("id");
		}
		if (!preSharedKeyIsSet()) {
			attributes.add("preSharedKey");
		}
		return "Cannot build eidServerConnection, some of required attributes are not set " + attributes;
	}
}
