package de.valvidex.sdk;

import android.app.Activity;

/**
 * The SDK's settings for one identification, read by its screens.
 */
public class SdkConfig {

    /**
     * Set when the identification restarts with the same token after a redirect (result 5).
     */
    public static boolean restartAfterRedirect = false;

    /**
     * With high call volume (result 7): wait for a free agent instead of showing the
     * high-call-volume screen.
     */
    public static boolean awaitOnHighCallVolume = false;

    /**
     * Keeps the calling activity after the result is delivered.
     */
    public static boolean keepCallingActivity = false;

    /**
     * Leaving the token-retries screen finishes it without starting the entry activity again.
     */
    public static boolean keepCurrentActivity = false;

    /**
     * The screen an identification starts from; the SDK's entry activity unless the host
     * overrides it.
     */
    public static Class<? extends Activity> entryActivity;

    /**
     * How long a wait page without animation stays, in milliseconds.
     */
    public static long waitScreenTimeout = 5000;

    /**
     * How long the wait screen takes to scroll to the next page, in milliseconds.
     */
    public static int waitScreenScrollDuration = 1000;

    /**
     * The source of the client certificate for mutual TLS; none by default.
     */
    public static CertificateProvider certificateProvider;

    /**
     * The identification backend the SDK calls (start and status), ending in a slash.
     */
    public static String backendUrl = "https://api.example.com/";
}
