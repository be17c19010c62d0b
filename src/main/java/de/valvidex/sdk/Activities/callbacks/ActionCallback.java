package de.valvidex.sdk.Activities.callbacks;

/**
 * Callback with no parameters for a nonspecific action
 */
public interface ActionCallback {
  /**
   * Takes no arguments and returns nothing, so all context must come from the implementer.
   */
  void onAction();
}
