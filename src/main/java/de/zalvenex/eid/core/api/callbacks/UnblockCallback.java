package de.zalvenex.eid.core.api.callbacks;

public interface UnblockCallback {
  /** The PIN is not blocked, so there is nothing to unblock. */
  void onNotBlocked();
}
