/*
 * Listener with two no-argument hooks, onEnter and onExit.
 */
package de.valvidex.sdk.Activities.callbacks;

public interface StateCallback {
  void onEnter();

  void onExit();
}
