package de.zalvenex.eid.card.api;

/**
 * Class byte of a command (ISO 7816-4): plain or with secure messaging, with or without command
 * chaining.
 */
public enum CLA {
  PLAIN, CHAINING, SM, SM_CHAINING
}
