/*
 * Listener receiving an ErrorInfo result, with a separate no-argument action.
 */
package de.valvidex.sdk.Activities.callbacks;

import de.valvidex.sdk.util.ErrorInfo;

public interface TypedCallback {
  void onTypedResult(ErrorInfo oErrorInfo);

  void onAction();
}
