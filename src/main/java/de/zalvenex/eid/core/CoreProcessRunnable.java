/*
 * Template runnable whose final run() calls process() and turns StopException into a stopped
 * callback and any RuntimeException into an error callback; other throwables still propagate.
 */
package de.zalvenex.eid.core;

import de.zalvenex.eid.core.callback.CallbackHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CoreProcessRunnable implements Runnable {

  private static final Logger LOGGER = LoggerFactory.getLogger(CoreProcessRunnable.class);

  public abstract CallbackHelper getCallbackHelper();

  @Override
  public final void run() {
    try {
      process();
    } catch (final StopException e) {
      LOGGER.info("Stopping");
      getCallbackHelper().callStopped();
    } catch (final RuntimeException e) {
      LOGGER.error("Caught runtime exception", e);
      getCallbackHelper().callError();
    }
  }

  /**
   * Implementations throw StopException to end with the stopped callback.
   */
  public abstract void process() throws StopException;
}
