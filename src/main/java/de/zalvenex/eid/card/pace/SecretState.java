package de.zalvenex.eid.card.pace;

/**
 * State of a PACE password's retry counter, as MSE:Set AT reports it (BSI TR-03110-2 3.5.1).
 */
public enum SecretState {
  /** 9000 (or 63C3): all tries left. */
  ACTIVE,
  /** 63C2: two tries left. */
  RETRY_2,
  /** 63C1: one try left, usable only after PACE with the CAN. */
  SUSPENDED,
  /** 63C0. */
  BLOCKED,
  /** 6283. */
  DEACTIVATED
}
