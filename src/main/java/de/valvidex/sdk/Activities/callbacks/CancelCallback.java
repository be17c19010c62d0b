/*
 * Single-method listener with no arguments, invoked through onCancel.
 */
package de.valvidex.sdk.Activities.callbacks;

public interface CancelCallback {
  void onCancel();
}
