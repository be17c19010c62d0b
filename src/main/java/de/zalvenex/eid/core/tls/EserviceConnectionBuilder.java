package de.zalvenex.eid.core.tls;

import de.zalvenex.eid.core.ConnectionBuilderException;
import de.zalvenex.eid.core.ProxyUsage;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@Generated(from = "TlsConnectionFactory.eserviceConnection", generator = "Immutables")
@SuppressWarnings({ "all" })
public final class EserviceConnectionBuilder {
	private static final long INIT_BIT_CONNECTION_RETRIES = 0x2L;
	private static final long INIT_BIT_CONNECTION_RETRY_INTERVAL = 0x4L;
	private static final long INIT_BIT_CONNECTION_TIMEOUT_MS = 0x1L;
	private static final long INIT_BIT_TARGET_ADDRESS = 0x8L;
	private long initBits = 0xfL;

	private int connectionTimeoutMs;
	private int connectionRetries;
	private long connectionRetryInterval;
	private ProxyUsage proxyUsage;
	private java.net.InetSocketAddress targetAddress;

	public EserviceConnectionBuilder() {
		proxyUsage(ProxyUsage.ENABLE);
	}

	/**
	 * sets connection timeout in milliseconds.
	 * 
	 * @param connectionTimeoutMs timeout for connection in milliseconds
	 * @return {@code this} builder for use in a chained invocation
	 */
	public final EserviceConnectionBuilder connectionTimeoutMs(final int connectionTimeoutMs) {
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
	public final EserviceConnectionBuilder connectionRetries(final int connectionRetries) {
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
	public final EserviceConnectionBuilder connectionRetryInterval(final long connectionRetryInterval) {
		this.connectionRetryInterval = connectionRetryInterval;
		initBits &= ~INIT_BIT_CONNECTION_RETRY_INTERVAL;
		return this;
	}

	/**
	 * Enables the usage of http proxy.
	 * 
	 * @return {@code this} builder for use in a chained invocation
	 */
	private EserviceConnectionBuilder enableProxyUsage() {
		return proxyUsage(ProxyUsage.ENABLE);
	}

	/**
	 * Disables the usage of http proxy.
	 * 
	 * @return {@code this} builder for use in a chained invocation
	 */
	public final EserviceConnectionBuilder disableProxyUsage() {
		return proxyUsage(ProxyUsage.DISABLE);
	}

	private EserviceConnectionBuilder proxyUsage(final ProxyUsage proxyUsage) {
		this.proxyUsage = proxyUsage;
		return this;
	}

	/**
	 * sets the target address to which connection is established.
	 * 
	 * @param targetAddress address of server to which a connection need to be established.
	 * @return {@code this} builder for use in a chained invocation
	 */
	public final EserviceConnectionBuilder targetAddress(final java.net.InetSocketAddress targetAddress) {
		this.targetAddress = Objects.requireNonNull(targetAddress, "targetAddress");
		initBits &= ~INIT_BIT_TARGET_ADDRESS;
		return this;
	}

	/**
	 * Builds a new {@link EserviceConnection EserviceConnection}.
	 * 
	 * @return An immutable instance of EserviceConnection
	 * @throws ConnectionBuilderException if unable to create a connection
	 * @throws java.lang.IllegalStateException if any required attributes are missing
	 */
	public EserviceConnection build() throws ConnectionBuilderException {
		checkRequiredAttributes();
		return TlsConnectionFactory.eserviceConnection(connectionTimeoutMs, connectionRetries, connectionRetryInterval, proxyUsage, targetAddress);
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
		return "Cannot build eserviceConnection, some of required attributes are not set " + attributes;
	}
}
