/*
 * Single-method listener with no arguments, invoked through onFinish.
 */
package de.valvidex.sdk.Activities.callbacks;

public interface FinishCallback {
  void onFinish();
}
