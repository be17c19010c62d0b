/*
 * Builds a user-facing message for a WebView SSL error from string resources: a common prefix, the
 * numeric primary error code, and a text chosen by that code. When the error is SSL_INVALID and
 * the installed WebView package's version name starts with 53 or 54, a further notice containing
 * that version is appended. A null error yields only the prefix followed by (-1).
 */
package de.oblelix.awf.core.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.SslError;

import de.oblelix.awf.core.R;

/**
 * Used for generating error message based on SslError
 */
public final class SSLErrorMessage {

    public static final String TAG = SSLErrorMessage.class.getSimpleName();

    /**
     * Returns an empty string when the WebView package is not installed.
     */
    public static String getWebViewVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        String versionName = "";
        try {
            PackageInfo pi = pm.getPackageInfo("com.google.android.webview", 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // nothing to do
        }
        return versionName;
    }

    /**
     * A null error counts as no match.
     */
    public static boolean isWebViewBugError(SslError error) {
        return error != null && error.getPrimaryError() == SslError.SSL_INVALID;
    }

    /**
     * Example: an expired certificate gives the prefix, then " (1): ", then the cert_1 text; the
     * WebView notice is added, with no separator, only for SSL_INVALID on the listed versions.
     */
    public static String getReadable(final SslError sslError, Context context) {
        final String webViewVersion = getWebViewVersion(context);
        String webViewBugMessage = "";
        if (
                isWebViewBugError(sslError) &&
                        (webViewVersion.startsWith("53") || webViewVersion.startsWith("54"))
        ) {
            webViewBugMessage = context.getString(R.string.webview_bug_title) +
                    " " + webViewVersion +
                    context.getString(R.string.webview_bug_message);
        }
        if (sslError != null) {
            String message;
            // Each listed primary error maps to one cert_ string; any other code falls back to
            // cert_unknown.
            switch (sslError.getPrimaryError()) {
                case SslError.SSL_NOTYETVALID:
                    message = context.getString(R.string.cert_0);
                    break;
                case SslError.SSL_EXPIRED:
                    message = context.getString(R.string.cert_1);
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = context.getString(R.string.cert_2);
                    break;
                case SslError.SSL_UNTRUSTED:
                    message = context.getString(R.string.cert_3);
                    break;
                case SslError.SSL_DATE_INVALID:
                    message = context.getString(R.string.cert_4);
                    break;
                case SslError.SSL_INVALID:
                    message = context.getString(R.string.cert_5);
                    break;
                default:
                    message = context.getString(R.string.cert_unknown);
                    break;
            }
            return context.getString(R.string.cert_prefix_error) +
                    " (" + sslError.getPrimaryError() + "): " +
                    message + webViewBugMessage;
        }
        // Here no space precedes "(-1)", unlike the code form built above.
        return context.getString(R.string.cert_prefix_error) + "(-1)";
    }
}
