package de.valvidex.sdk.Activities.callbacks;

import java.io.IOException;

import okhttp3.Response;

/**
 * Callback which receives an HTTP response
 */
public interface ResponseCallback {
  /**
   * Callers must handle the IOException this may throw.
   */
  void onResponse(Response response) throws IOException;
  void onStart();
}
