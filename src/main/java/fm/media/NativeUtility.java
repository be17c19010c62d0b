/*
 * Runs work on the Android main thread, optionally blocking the caller until it finishes and
 * rethrowing any exception it threw wrapped in a RuntimeException.
 */
package fm.media;

import android.os.Handler;
import android.os.Looper;

public class NativeUtility {
    
    /**
     * Lets the dispatcher read back an exception captured inside run.
     */
    public interface RunnableWithException extends Runnable {
        Exception getException ();
    }
    
    // Dispatch
    public static void dispatchToMainThread (Runnable action) {
        dispatchToMainThread(action, false);
    }

    // Dispatch
    public static void dispatchToMainThread (final Runnable action, boolean wait) {
        final Object block = new Object();
        final boolean forceSync = wait;
        RunnableWithException task = new RunnableWithException() {

            private Exception _exception;

            @Override
            public Exception getException () {
                return _exception;
            }

            @Override
            public void run() {
                try {
                    action.run();
                }
                catch (Exception ex) {
                    // Only Exception is caught; an Error propagates on whichever thread runs the
                    // task.
                    _exception = ex;
                }
                if (forceSync) {
                    synchronized (block) {
                        block.notify();
                    }
                }
            }
        };
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper.getThread() == Thread.currentThread()) {
            task.run();
            // Forces the exception check below, since the task has already finished.
            wait = true;
        }
        else {
            // Posting and waiting under the same lock means the task's notify cannot run until
            // wait has released block, so the wake-up is never missed.
            synchronized (block) {
                new Handler(mainLooper).post(task);
                if (wait) {
                    try {
                        block.wait();
                    } catch (Exception ex) {
                        // An interrupted wait is printed, and the caller then goes on to the
                        // exception check, possibly before the task has run.
                        ex.printStackTrace();
                    }
                }
            }
        }
        if (wait) {
            Exception ex = task.getException();
            if (ex != null)
                throw new RuntimeException(ex);
        }
    }
}
