package de.valvidex.sdk.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view for documents: zoomed with two fingers, without zoom buttons.
 */
public class Util_CustomWebView extends WebView {

    public Util_CustomWebView(Context context) {
        this(context, null);
    }

    public Util_CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);
    }
}
