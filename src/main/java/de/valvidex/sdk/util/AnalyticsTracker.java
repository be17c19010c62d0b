package de.valvidex.sdk.util;

import android.util.Log;

import de.valvidex.sdk.IDnowSDK;

/**
 * Records the SDK's events; they go to the log while logging is enabled.
 */
public class AnalyticsTracker {

    private static final String TAG = "IDNOW_Analytics";

    /**
     * An identification result arrived.
     */
    public static void trackResult() {
        if (IDnowSDK.isLoggingEnabled()) {
            Log.i(TAG, "result");
        }
    }
}
