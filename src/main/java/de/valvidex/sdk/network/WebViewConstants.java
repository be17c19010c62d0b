/*
 * Holds a non-null logging tag used with the web view client.
 */
package de.valvidex.sdk.network;

import org.jetbrains.annotations.NotNull;

public final class WebViewConstants {

    @NotNull
    public static final String TAG = "IDNOW_IDNowWebViewClient";
}
