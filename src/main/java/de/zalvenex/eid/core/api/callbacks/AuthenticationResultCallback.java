package de.zalvenex.eid.core.api.callbacks;

/**
 * Result of an online authentication, with its two extra endings.
 */
public interface AuthenticationResultCallback extends ResultCallback {
  /** The card was lost at a point where the authentication cannot go on with another card. */
  void onCardUnrecoverablyLost();

  /** The eService or the eID server could not be reached. */
  void onConnectionError();
}
