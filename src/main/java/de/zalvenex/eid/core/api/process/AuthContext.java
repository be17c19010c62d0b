package de.zalvenex.eid.core.api.process;

import de.zalvenex.eid.core.api.callbacks.AuthenticationCallback;
import de.zalvenex.eid.core.api.callbacks.AuthenticationResultCallback;

import java.net.URL;

/**
 * Online authentication starting from the eService's TC token URL.
 */
public interface AuthContext extends BaseContext<AuthenticationResultCallback> {
  URL getTCTokenURL();

  AuthenticationCallback authenticationCallback();
}
