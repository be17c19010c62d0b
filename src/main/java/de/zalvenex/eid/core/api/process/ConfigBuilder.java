/*
 * Mutable builder for Config. Each setter overwrites one field and returns the builder for
 * chaining. build copies the current field values into a new anonymous Config whose getters only
 * return those copies, so later setter calls never change a Config already built. One builder can
 * therefore produce several variants. Fields left unset keep the DEFAULT_ constants, and both
 * optionals default to empty.
 */
package de.zalvenex.eid.core.api.process;

import de.zalvenex.eid.card.api.CardConnectionVerifier;
import de.zalvenex.eid.core.support.Optional;

public final class ConfigBuilder {

  /**
   * 10 * 60 * 1000 = 600000 ms, ten minutes per callback answer.
   */
  public static final long DEFAULT_CALLBACK_TIMEOUT_MS = 10 * 60 * 1000L;
  /**
   * 30 * 1000 = 30000 ms.
   */
  public static final int DEFAULT_CONNECTION_TIMEOUT_MS = 30 * 1000;
  public static final int DEFAULT_CONNECTION_RETRIES = 3;
  /**
   * One second between connection attempts.
   */
  public static final long DEFAULT_CONNECTION_RETRY_INTERVAL_MS = 1000L;

  private long callbackTimeoutMs = DEFAULT_CALLBACK_TIMEOUT_MS;
  private int connectionTimeoutMs = DEFAULT_CONNECTION_TIMEOUT_MS;
  private int connectionRetries = DEFAULT_CONNECTION_RETRIES;
  private long connectionRetryIntervalMs = DEFAULT_CONNECTION_RETRY_INTERVAL_MS;
  private Optional<CardConnectionVerifier> cardConnectionVerifier = Optional.empty();
  private Optional<SecurityConfig> securityConfig = Optional.empty();

  public ConfigBuilder callbackTimeoutMs(final long callbackTimeoutMs) {
    this.callbackTimeoutMs = callbackTimeoutMs;
    return this;
  }

  public ConfigBuilder connectionTimeoutMS(final int connectionTimeoutMs) {
    this.connectionTimeoutMs = connectionTimeoutMs;
    return this;
  }

  public ConfigBuilder connectionRetries(final int connectionRetries) {
    this.connectionRetries = connectionRetries;
    return this;
  }

  public ConfigBuilder connectionRetryIntervalMs(final long connectionRetryIntervalMs) {
    this.connectionRetryIntervalMs = connectionRetryIntervalMs;
    return this;
  }

  /**
   * The identity map only widens Optional<? extends CardConnectionVerifier> to
   * Optional<CardConnectionVerifier> so that it fits the field.
   */
  public ConfigBuilder cardConnectionVerifier(final Optional<? extends CardConnectionVerifier> cardConnectionVerifier) {
    this.cardConnectionVerifier = cardConnectionVerifier.map(verifier -> (CardConnectionVerifier) verifier);
    return this;
  }

  public ConfigBuilder securityConfig(final Optional<SecurityConfig> securityConfig) {
    this.securityConfig = securityConfig;
    return this;
  }

  public Config build() {
    // These locals are what the anonymous Config captures. Reading the builder fields directly
    // would let later setter calls change built Configs.
    final long callbackTimeout = callbackTimeoutMs;
    final int connectionTimeout = connectionTimeoutMs;
    final int retries = connectionRetries;
    final long retryInterval = connectionRetryIntervalMs;
    final Optional<CardConnectionVerifier> verifier = cardConnectionVerifier;
    final Optional<SecurityConfig> security = securityConfig;
    return new Config() {
      @Override
      public long getCallbackTimeoutMs() {
        return callbackTimeout;
      }

      @Override
      public int getConnectionTimeoutMS() {
        return connectionTimeout;
      }

      @Override
      public int getConnectionRetries() {
        return retries;
      }

      @Override
      public long getConnectionRetryIntervalMs() {
        return retryInterval;
      }

      @Override
      public Optional<CardConnectionVerifier> getCardConnectionVerifier() {
        return verifier;
      }

      @Override
      public Optional<SecurityConfig> getSecurityConfig() {
        return security;
      }
    };
  }
}
