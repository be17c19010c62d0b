package de.valvidex.sdk.Activities.callbacks;

/**
 * Callback with no parameter and no return value. Very similar to {@link ActionCallback}
 */
public interface VoidCallback {
  /**
   * Has the same shape as ActionCallback, so the two are not interchangeable by type.
   */
  void onInvoke();
}
