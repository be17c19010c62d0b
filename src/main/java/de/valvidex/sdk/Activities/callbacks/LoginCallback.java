/*
 * Listener for a toggle state, a login outcome with ident number, token and result, and logout.
 */
package de.valvidex.sdk.Activities.callbacks;

import de.valvidex.sdk.network.NetworkResult;

public interface LoginCallback {
  void onToggle(boolean checked);

  void onLogin(String identNumber, String token, NetworkResult oResult);

  void onLogout();
}
