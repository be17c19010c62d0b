package de.valvidex.sdk.util;

import android.util.Log;

import de.valvidex.sdk.IDnowSDK;

/**
 * The SDK's error log, written while the host has logging enabled.
 */
public class Logger2 {

    public static void logError(String tag, String message, Throwable error) {
        if (IDnowSDK.isLoggingEnabled()) {
            Log.e(tag, message, error);
        }
    }

    public static void error(String tag, String message, Throwable error) {
        logError(tag, message, error);
    }
}
