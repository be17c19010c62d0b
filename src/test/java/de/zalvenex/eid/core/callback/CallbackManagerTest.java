/*
 * Checks CallbackManager's blocking call. The caller passes a function that, given a consumer,
 * returns a Runnable; the manager runs that Runnable on its executor and returns whatever reaches
 * the consumer. The first test takes an answer from a new thread and then lets a silent call time
 * out. The second stops the manager while a call waits, then shows that later answer-waiting calls
 * fail at once while a plain Runnable still runs.
 */
package de.zalvenex.eid.core.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.zalvenex.eid.core.StopException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** The process thread waits for the application's answer, but not beyond the timeout or a stop. */
public class CallbackManagerTest {

    @Test
    public void answerFromAnotherThreadIsReturnedAndSilenceTimesOut() throws Exception {
        // A 300 ms timeout, with an executor that starts a new thread per Runnable, so the answer
        // arrives from another thread.
        final CallbackManager manager = new CallbackManager(300, runnable -> new Thread(runnable).start());

        final String answer = manager.<String>call(consumer -> () -> consumer.accept("123456"));
        assertEquals("123456", answer);

        final long start = System.nanoTime();
        try {
            // This Runnable never calls the consumer, so call must throw CallbackException after
            // no less than 300 ms.
            manager.<String>call(consumer -> () -> { });
            fail("no answer must time out");
        } catch (final CallbackException e) {
            assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) >= 300);
        }
    }

    @Test
    public void stopWakesTheWaitingCallAndLaterCallsFailAtOnce() throws Exception {
        // The 60-second timeout means only stop can end the waiting call within the test's
        // five-second join.
        final CallbackManager manager = new CallbackManager(60_000, Runnable::run);
        final CountDownLatch asked = new CountDownLatch(1);
        final AtomicReference<Exception> thrown = new AtomicReference<>();
        final Thread process = new Thread(() -> {
            try {
                // The Runnable only signals that the question was asked and never answers, so the
                // call keeps waiting.
                manager.<String>call(consumer -> asked::countDown);
            } catch (final Exception e) {
                thrown.set(e);
            }
        });
        process.start();
        assertTrue(asked.await(5, TimeUnit.SECONDS));

        manager.stop();
        process.join(5000);

        assertTrue(thrown.get() instanceof StopException);
        try {
            manager.<String>call(consumer -> () -> consumer.accept("too late"));
            fail("a stopped manager must not wait for answers");
        } catch (final StopException expected) {
            // expected
        }
        final AtomicReference<String> delivered = new AtomicReference<>();
        // The Runnable-only overload still runs its task on the inline executor after stop.
        manager.call(() -> delivered.set("stopped"));
        assertEquals("stopped", delivered.get());
    }
}
