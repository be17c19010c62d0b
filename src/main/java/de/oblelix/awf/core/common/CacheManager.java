/*
 * Wipes WebView state: the WebView's cache, two WebView database files of this context and, on
 * request, every cookie held by CookieManager.
 */
package de.oblelix.awf.core.common;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

public class CacheManager {

    public final static String TAG = CacheManager.class.getName();

    public final Context context;

    public CacheManager(Context context) {
        this.context = context;
    }

    /**
     * The steps run in order inside one try, so an exception ends the sequence at that step and is
     * not passed on to the caller.
     */
    public final void clearWebViewData(WebView mainWebView, boolean removeCookies) {
        try {
            // Clear web cache.
            mainWebView.clearCache(true);

            // Clear webview database.
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");

            // A null callback to removeAllCookies means completion is not reported back.
            if (removeCookies) {
                // Remove all cookies imposed by our webview.
                CookieManager.getInstance().removeAllCookies(null);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void clearCache(WebView mainWebView) {
        clearWebViewData(mainWebView, false);
    }

    public void clearCacheAndCookies(WebView mainWebView) {
        clearWebViewData(mainWebView, true);
    }

}
