package de.valvidex.sdk.util;

import android.os.CountDownTimer;

/**
 * Wraps CountDownTimer so a countdown can be cancelled and later restarted from the time left at
 * the last tick.
 */
public class PausableCountDownTimer {
    public TickTimer timer;
    public final TimerCallback callback;

    public long remainingMillis;
    public boolean paused;

    public PausableCountDownTimer(TimerCallback callback) {
        this.callback = callback;
    }

    public void start(long totalDuration) {
        // Ticks every 500 ms, so remainingMillis can trail the real remainder by up to one
        // interval. A pause and resume can add that much to the total.
        startTimer(totalDuration, 500);
    }

    public void startTimer(long totalDuration, long interval) {
        timer = new TickTimer(totalDuration, interval);
        timer.start();
    }

    public void pause() {
        // Pausing before start throws. Pausing twice just cancels again.
        if (timer == null) {
            throw new IllegalStateException("Attempting to pause a null timer.");
        }
        paused = true;
        timer.cancel();
    }

    public void resume() {
        if (paused) {
            paused = false;
            // Always restarts with the 500 ms interval, even if startTimer was given another.
            start(remainingMillis);
        }

    }

    public class TickTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval between {@link #onTick(long)} callbacks.
         */
        public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingMillis = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            if (callback != null) {
                callback.onFinished();
            }

        }
    }

    public interface TimerCallback {
        void onFinished();
    }
}
