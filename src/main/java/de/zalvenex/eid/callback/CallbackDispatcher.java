package de.zalvenex.eid.callback;

/**
 * Runs callbacks to the application on the thread the application expects them on.
 */
public interface CallbackDispatcher {
  void dispatch(Runnable runnable);
}
