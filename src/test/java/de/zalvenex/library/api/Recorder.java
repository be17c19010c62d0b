/*
 * Turns each callback of the library's PIN change, unblock, start, authentication, additional data
 * and document upload interfaces into text lines in a shared list, so a test can wait for a line
 * by its exact text. await runs the Robolectric main looper and sleeps between rounds until the
 * wanted line is in the list. It fails early once the newest line starts with "terminated" or is
 * "authenticated", or after a minute. A test calls the library first and await afterwards. Lines
 * that came before await was called still count, because await searches the whole list.
 */
package de.zalvenex.library.api;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.zalvenex.library.api.authentication.AdditionalDataCallback;
import de.zalvenex.library.api.authentication.AuthenticationCallback;
import de.zalvenex.library.api.authentication.DocumentsCallback;
import de.zalvenex.library.api.authentication.PinTerminationReason;
import de.zalvenex.library.api.authentication.StartCallback;
import de.zalvenex.library.api.authentication.StartTerminationReason;
import de.zalvenex.library.api.authentication.document.DocumentBuilder;
import de.zalvenex.library.api.pinChanger.PinChangerCallback;
import de.zalvenex.library.api.pinChanger.TerminationReason;
import de.zalvenex.library.api.unblock.UnblockerCallback;
import de.zalvenex.library.api.unblock.UnblockerCheckFailedReason;
import de.zalvenex.library.api.unblock.UnblockerTerminationReason;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A caller of the library: it records each callback it gets as one line, and waits for them on the main looper. */
public class Recorder implements PinChangerCallback, UnblockerCallback, StartCallback, AuthenticationCallback,
        AdditionalDataCallback, DocumentsCallback {

    /**
     * A copy-on-write list, so a callback on another thread can append while await reads it on the
     * test thread. Nothing here clears it, so one Recorder serves one test.
     */
    public final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Set only by onImagesRequired; volatile so the test thread sees the builder that a callback
     * thread stored.
     */
    public volatile DocumentBuilder documentBuilder;
    public volatile boolean print;

    private void on(String event) {
        events.add(event);
        if (print) {
            System.out.println("  <- " + event);
        }
    }

    /** Runs the main looper until the event came (or the last event is one that ends the job). */
    public String await(String event) {
        // The deadline is fixed at 60 000 ms after the call and does not move when new lines
        // arrive.
        long end = System.currentTimeMillis() + 60_000;
        while (!events.contains(event)) {
            // Only the newest line can end the wait early, and an empty list gives "", which is no
            // end. With the lines [card found, terminated X], a wait for "success" fails on the
            // first round. An end line followed by any other line no longer stops the wait.
            String last = events.isEmpty() ? "" : events.get(events.size() - 1);
            if (System.currentTimeMillis() > end || last.startsWith("terminated") || last.equals("authenticated")) {
                fail("expected " + event + ", got " + events);
            }
            // Runs the tasks queued on the main looper, so callbacks posted there reach this
            // object. The short sleep gives other threads time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return event;
    }

    /**
     * Subtracts '0' from each character: "1234" gives [1, 2, 3, 4]. There is no check, so a letter
     * such as 'a' gives 49.
     */
    public static int[] digits(String value) {
        return value.chars().map(c -> c - '0').toArray();
    }

    @Override public void onSuccess() { on("success"); }
    /**
     * Every termination, error and connection-timeout callback writes a line starting with
     * "terminated ", which is the prefix await treats as an end.
     */
    @Override public void onProcessTerminated(TerminationReason reason) { on("terminated " + reason); }
    @Override public void onProcessTerminated(UnblockerTerminationReason reason) { on("terminated " + reason); }
    @Override public void onProcessTerminated(StartTerminationReason reason) { on("terminated " + reason); }
    @Override public void onProcessTerminated(PinTerminationReason reason) { on("terminated " + reason); }
    @Override public void onProcessTerminated(UploadAdditionalDataTerminationReason reason) { on("terminated " + reason); }
    @Override public void onProcessTerminated(UploadTerminationReason reason) { on("terminated " + reason); }
    @Override public void onError(UploadDocumentsError error) { on("terminated " + error); }
    @Override public void onEidCardCheckFailed(CheckFailedReason reason) { on("check failed " + reason); }
    @Override public void onEidCardCheckFailed(UnblockerCheckFailedReason reason) { on("check failed " + reason); }
    @Override public void onSecretWrong(SecretWrong secretWrong) { on("secret wrong " + secretWrong); }
    @Override public void onEidCardNotBlocked() { on("not blocked"); }
    @Override public void onPukWrong() { on("puk wrong"); }
    @Override public void onEidCardFound() { on("card found"); }
    @Override public void onEidCardLost() { on("card lost"); }
    @Override public void onConnectionTimeout() { on("terminated connection timeout"); }
    /**
     * Writes two lines: a detailed one with the use case, certificate and data to be read, then a
     * bare "started" that tests can await without knowing those values.
     */
    @Override public void onSuccess(String businessUseCase, HashMap<String, String> certificate, String[] dataToBeRead) {
        on("started " + businessUseCase + " " + certificate + " " + String.join(", ", dataToBeRead));
        on("started");
    }
    @Override public void onAuthenticationProgress(int percentage) { on("progress " + percentage); }
    @Override public void onAdditionalDataRequired(RequiredData requiredData) { on("additional data required " + requiredData); }
    /**
     * The builder is stored before the line is written, so a test that awaits "images required"
     * finds documentBuilder already set.
     */
    @Override public void onImagesRequired(DocumentBuilder builder) { documentBuilder = builder; on("images required"); }
    @Override public void onUploadProgress(int percentage) { on("upload progress " + percentage); }
    @Override public void onReturnUrl(URI uri) { on("return url " + uri); }
    /**
     * The token line comes before "authenticated", so it is already in the list when await returns
     * for "authenticated".
     */
    @Override public void onSuccess(String resultToken) { on("result token " + resultToken); on("authenticated"); }
}
