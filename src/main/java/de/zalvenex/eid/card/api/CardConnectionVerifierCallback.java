/*
 * Callback with two argument-free hooks, one named for before and one for after.
 */
package de.zalvenex.eid.card.api;

public interface CardConnectionVerifierCallback {
  void onBefore();

  void onAfter();
}
