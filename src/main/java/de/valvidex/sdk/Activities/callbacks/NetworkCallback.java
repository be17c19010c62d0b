/*
 * Listener whose start and finish hooks surround a response carrying a result, validation error
 * text, public info and an error code.
 */
package de.valvidex.sdk.Activities.callbacks;

import de.valvidex.sdk.network.NetworkResult;

public interface NetworkCallback {
  void onStart();

  void onNetworkResponse(NetworkResult oResult, String oValidationError, String oPublicInfo,
                         int oErrorCode);

  void onFinish();
}
