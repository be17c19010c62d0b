/*
 * Listener with two no-argument actions, invoked as onFirst and onSecond.
 */
package de.valvidex.sdk.Activities.callbacks;

public interface PairActionCallback {
  void onFirst();
  void onSecond();
}
