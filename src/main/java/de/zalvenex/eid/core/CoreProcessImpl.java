/*
 * Runs one process on its own thread and lets callers start and stop it. The constructor builds a
 * ProcessContext holding this object as the stop flag, a CallbackManager and a SecureRandom. It
 * then asks the given function for the runnable and wraps it in a thread that closes the card
 * provider when the runnable returns. stop() sets the shared flag and then tears down what the
 * worker may be waiting on.
 */
package de.zalvenex.eid.core;

import de.zalvenex.eid.core.api.callbacks.ResultCallback;
import de.zalvenex.eid.core.api.process.BaseContext;
import de.zalvenex.eid.core.api.process.CoreProcess;
import de.zalvenex.eid.core.callback.CallbackManager;
import de.zalvenex.eid.core.support.Function;

import java.security.SecureRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CoreProcessImpl extends Stoppable implements CoreProcess {

  private static final Logger LOGGER = LoggerFactory.getLogger(CoreProcessImpl.class);

  private final ProcessContext processContext;
  private final BaseContext<? extends ResultCallback> context;
  private final Thread thread;

  public CoreProcessImpl(final BaseContext<? extends ResultCallback> context, final Function<ProcessContext, CoreProcessRunnable> runnableFunction) {
    this(context, runnableFunction, new SecureRandom());
  }

  public CoreProcessImpl(final BaseContext<? extends ResultCallback> context, final Function<ProcessContext, CoreProcessRunnable> runnableFunction, final SecureRandom secureRandom) {
    processContext = new ProcessContext(this,
      new CallbackManager(context.config().getCallbackTimeoutMs(), context.callbackHandler()),
      secureRandom);

    this.context = context;

    // The runnable is created eagerly here, on the caller's thread, not when start() runs.
    final CoreProcessRunnable coreProcess = runnableFunction.apply(processContext);

    thread = new Thread(() -> {
      coreProcess.run();
      context.cardProvider().close();
    });
  }

  @Override
  public boolean isRunning() {
    return thread.isAlive();
  }

  @Override
  public void start() {
    if (thread.isAlive()) {
      LOGGER.info("Process already started");
    } else {
      LOGGER.info("Starting process");
      thread.start();
    }
  }

  @Override
  public void stop() {
    if (isStop()) {
      LOGGER.info("Process already stopped");
    } else {
      LOGGER.info("Stopping process");
      // The flag is set before the provider is closed, the callback manager stopped and the thread
      // interrupted, so a worker woken by any of these already sees isStop() as true.
      super.stop();
      context.cardProvider().close();
      processContext.getCallbackManager().stop();
      thread.interrupt();
    }
  }

  public static final class ProcessContext {

    private final Stoppable stoppable;
    private final CallbackManager callbackManager;
    private final SecureRandom secureRandom;

    /**
     * Private, so only CoreProcessImpl can create a context; each one ties runnables to this
     * process's flag, callback manager and random source.
     */
    private ProcessContext(final Stoppable stoppable, final CallbackManager callbackManager, final SecureRandom secureRandom) {
      this.stoppable = stoppable;
      this.callbackManager = callbackManager;
      this.secureRandom = secureRandom;
    }

    public CallbackManager getCallbackManager() {
      return callbackManager;
    }

    public SecureRandom getSecureRandom() {
      return secureRandom;
    }

    public Stoppable getStoppable() {
      return stoppable;
    }
  }
}
