package de.valvidex.sdk.Activities.callbacks;

/**
 * Callback with a single String
 */
public interface StringCallback {
  /**
   * Receives one string, which may be null.
   */
  void onString(String oString);
}
