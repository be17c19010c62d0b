/*
 * Listener for a background toggle, a document part result, and retry, back, finish and start
 * hooks.
 */
package de.valvidex.sdk.Activities.callbacks;

import de.valvidex.sdk.util.DocumentType;

public interface MainCallbacks {
  void onToggle(boolean lightBackground);

  void onResult(DocumentType.DocumentPart part);

  void onRetry();

  void onBack();

  void onFinish();

  void onStart();
}
