package de.valvidex.sdk.Activities.callbacks;

/**
 * Callback with an integer
 */
public interface IntegerCallback {
  /**
   * The value is boxed, so it can be null, and unboxing a null throws.
   */
  void onValue(Integer oInt);
}
