/*
 * Holds a stop flag in an AtomicBoolean so a stop set on one thread is seen by others; nothing
 * here ever resets it.
 */
package de.zalvenex.eid.core;

import de.zalvenex.eid.core.support.Supplier;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Stoppable {

  private final AtomicBoolean stop = new AtomicBoolean(false);

  public boolean isStop() {
    return stop.get();
  }

  public void stop() {
    stop.set(true);
  }

  public static abstract class StopReceiver {
    private final Supplier<Boolean> stopSupplier;

    public StopReceiver(final Stoppable stoppable) {
      stopSupplier = stoppable::isStop;
    }

    public StopReceiver(final Supplier<Boolean> stopSupplier) {
      this.stopSupplier = stopSupplier;
    }

    /**
     * Never returns true: it either throws StopException or returns false.
     */
    public boolean shouldStop() throws StopException {
      if (stopSupplier.get()) {
        throw new StopException();
      }
      return false;
    }
  }
}
