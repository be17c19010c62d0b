package de.zalvenex.eid.core.api.process;

import de.zalvenex.eid.card.api.CardConnectionVerifier;
import de.zalvenex.eid.core.support.Optional;

/**
 * Settings of a process; ConfigBuilder gives the defaults.
 */
public interface Config {
  /** How long the process waits for the application to answer a callback (password, CHAT...). */
  long getCallbackTimeoutMs();

  /** Connect timeout towards the eService and the eID server. */
  int getConnectionTimeoutMS();

  int getConnectionRetries();

  long getConnectionRetryIntervalMs();

  /** Checks each card before the process uses it. */
  Optional<CardConnectionVerifier> getCardConnectionVerifier();

  /** PACE protocols and curves; without one, the standard lists are used. */
  Optional<SecurityConfig> getSecurityConfig();
}
