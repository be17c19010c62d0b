package de.valvidex.sdk.Activities.callbacks;

/**
 * Callback with two String values
 */
public interface PairCallback {
  /**
   * Both values are strings and are passed in a fixed order.
   */
  void onPair(String oValue1, String oValue2);
  void onStart();
}
