package de.zalvenex.eid.core.api.callbacks;

/**
 * How a process ended; exactly one of these is called per process run.
 */
public interface ResultCallback {
  void onSuccess();

  void onError();

  void onStopped();

  /** The device cannot send the extended length APDUs the card needs. */
  void onELNotSupported();
}
