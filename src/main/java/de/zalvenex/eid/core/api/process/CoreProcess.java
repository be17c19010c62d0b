package de.zalvenex.eid.core.api.process;

/**
 * A process on its own worker thread; its result goes to the context's result callback.
 */
public interface CoreProcess {
  boolean isRunning();

  void start();

  void stop();
}
