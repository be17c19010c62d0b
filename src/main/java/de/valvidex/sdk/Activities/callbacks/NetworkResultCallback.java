/*
 * Listener receiving one network result together with a protected-info string.
 */
package de.valvidex.sdk.Activities.callbacks;

import de.valvidex.sdk.network.NetworkResult;

public interface NetworkResultCallback {
  void onNetworkResult(NetworkResult oResult, String oProtectedInfo);
}
