package de.valvidex.sdk.Activities.callbacks;

/**
 * Very simple callback to perform an action with no result
 */
public interface SimpleActionCallback {
  /**
   * Has no result and no parameters to report failure.
   */
  void onAction();
}
