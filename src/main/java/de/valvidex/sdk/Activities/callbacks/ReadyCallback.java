/*
 * Single-method listener with no arguments, invoked through onReady.
 */
package de.valvidex.sdk.Activities.callbacks;

public interface ReadyCallback {
  void onReady();
}
