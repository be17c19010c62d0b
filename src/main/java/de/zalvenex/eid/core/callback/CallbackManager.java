package de.zalvenex.eid.core.callback;

import de.zalvenex.eid.callback.CallbackDispatcher;
import de.zalvenex.eid.core.StopException;
import de.zalvenex.eid.core.support.Consumer;
import de.zalvenex.eid.core.support.Function;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands callbacks from the process thread to the dispatcher. call(Function) blocks the process
 * thread until the application passes its answer to the consumer, the timeout passes or the
 * manager is stopped.
 */
public final class CallbackManager {

  private static final Logger LOGGER = LoggerFactory.getLogger(CallbackManager.class);

  private final long timeoutMs;
  private final CallbackDispatcher dispatcher;
  private final Object lock = new Object();
  private boolean stopped;

  public CallbackManager(final long timeoutMs, final CallbackDispatcher dispatcher) {
    this.timeoutMs = timeoutMs;
    this.dispatcher = dispatcher;
  }

  /**
   * The function gets the consumer for the answer and returns the runnable that calls the
   * application with it; the runnable runs on the dispatcher. Only the first answer counts.
   */
  public <T> T call(final Function<Consumer<T>, Runnable> callbackFunction) throws StopException, CallbackException {
    final Answer<T> answer = new Answer<>();
    final Runnable callback = callbackFunction.apply(value -> {
      synchronized (lock) {
        if (!answer.answered) {
          answer.value = value;
          answer.answered = true;
          lock.notifyAll();
        }
      }
    });

    synchronized (lock) {
      if (stopped) {
        throw new StopException();
      }
    }
    dispatcher.dispatch(() -> {
      try {
        callback.run();
      } catch (final RuntimeException e) {
        LOGGER.error("Callback failed", e);
        synchronized (lock) {
          answer.failure = e;
          lock.notifyAll();
        }
      }
    });

    final long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs);
    synchronized (lock) {
      while (true) {
        if (stopped) {
          throw new StopException();
        }
        if (answer.answered) {
          return answer.value;
        }
        if (answer.failure != null) {
          throw new CallbackException("Callback failed", answer.failure);
        }
        final long leftNs = deadline - System.nanoTime();
        if (leftNs <= 0) {
          throw new CallbackException("No answer to the callback within " + timeoutMs + " ms");
        }
        try {
          TimeUnit.NANOSECONDS.timedWait(lock, leftNs);
        } catch (final InterruptedException e) {
          Thread.currentThread().interrupt();
          throw new StopException();
        }
      }
    }
  }

  /**
   * Dispatches a callback that needs no answer and returns at once; also after stop(), so the
   * stopped result still reaches the application.
   */
  public void call(final Runnable callback) {
    dispatcher.dispatch(callback);
  }

  /**
   * Wakes every waiting call with StopException; later calls that wait for an answer throw it at
   * once.
   */
  public void stop() {
    synchronized (lock) {
      stopped = true;
      lock.notifyAll();
    }
  }

  private static final class Answer<T> {
    private boolean answered;
    private T value;
    private RuntimeException failure;
  }
}
