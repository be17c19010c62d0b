/*
 * Listener receiving an ErrorInfo result, with a separate start hook.
 */
package de.valvidex.sdk.Activities.callbacks;

import de.valvidex.sdk.util.ErrorInfo;

public interface ResultCallback2 {
  void onTypedResult(ErrorInfo oResult);
  void onStart();
}
