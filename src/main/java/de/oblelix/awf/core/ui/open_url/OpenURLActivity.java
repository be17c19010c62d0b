/*
 * Shows one web page in a full-screen WebView and passes page events back to the rest of the app
 * through SharedPreferences instead of direct calls. onCreate reads the target URL and an optional
 * serialized HandlerData from the launching Intent. It turns the handler list into a map from URL
 * ending to script, then loads the page. While the page runs, OpenURLWebViewClient downloads PDF
 * and CSV links and hands links on another scheme and host to an outside viewer. It stores the
 * script of any URL that ends with a handler key. Page messages and back presses are written to
 * the message-event file, and commands arrive as changes to the activity-event file, which can
 * close the screen or load a new URL.
 */
package de.oblelix.awf.core.ui.open_url;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.common.FileDownloadManager;
import de.oblelix.awf.core.ui.web_filiale.HandlerData;
import de.oblelix.awf.core.ui.web_filiale.UrlHandler;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * OpenURLActivity will hide the ActionBar and open a simple Webview.
 */
public class OpenURLActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Keys watched in the activity-event file: a change to the first closes the screen, and a
     * change to the second loads the URL stored under it.
     */
    public static final String closeWindowEvent = "close window event";
    public static final String changeUrlEvent = "change_url_event";
    /**
     * Intent extra with the URL to open; without it onCreate sets up no WebView.
     */
    public static final String openUrlIntent = "open url intent";
    public static final String additionalConfigExtra = "additionalConfig";
    /**
     * Name of the preferences file this activity listens to for commands.
     */
    public static final String openUrlActivityEvent = "ForOpenURLActivityEvent";
    /**
     * Name of the preferences file this activity writes outgoing messages into, under the two keys
     * below.
     */
    public static final String sharedPreferencesMessageEvent = "Shared preferences message event";
    public static final String urlHandlerEventValueKey = "UrlHandlerEventValue";
    public static final String webViewMessageEvent = "WebView message";
    public static final String testKey = "test";
    public static final String className = OpenURLActivity.class.getName();
    /**
     * Set true in onCreate and false in onDestroy; being static, it is shared by every instance
     * and reflects whichever instance changed it last.
     */
    public static boolean running;
    public WebView webView;
    public String url;
    public String baseUrl;
    /**
     * Map from URL ending to script; stays null when the Intent carried no HandlerData.
     */
    public Map<String, String> urlScripts;
    /**
     * Script stored on back press in place of the default message; set only when the config gives
     * a non-empty one.
     */
    public String onCloseValue;

    public static String getClassName() {
        return className;
    }

    private void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setShowHideAnimationEnabled(false);
            getSupportActionBar().hide();
        }
    }

    public static boolean isActivityRunning() {
        return running;
    }

    public static void forwardUrlHandlerEvent(OpenURLActivity openURLActivity, String message) {
        openURLActivity.storeUrlHandlerEvent(message);
    }

    public static void forwardTestEvent(OpenURLActivity openURLActivity, String message) {
        openURLActivity.storeTestEvent(message);
    }

    public final void resolveBaseUrl() {
        try {
            var uri = new URL(url);
            baseUrl = uri.getProtocol() + "://" + uri.getHost();
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Duplicate handler URLs keep the last handler's script; null data or a null handler list
     * gives an empty map.
     */
    public final Map<String, String> buildUrlScriptMap(HandlerData handlerData) {
        Map<String, String> handlerMap = new HashMap<>();
        if (handlerData == null || handlerData.getUrlHandlers() == null) {
            return handlerMap;
        }
        for (UrlHandler urlHandler : handlerData.getUrlHandlers()) {
            handlerMap.put(urlHandler.getUrl(), urlHandler.getScript());
        }
        return handlerMap;
    }

    public final void readAdditionalConfig(Intent intent) {
        HandlerData handlerData;
        // The typed getSerializableExtra overload exists from API 33; older releases need the cast
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            handlerData = intent.getSerializableExtra(additionalConfigExtra, HandlerData.class);
        } else {
            handlerData = (HandlerData) intent.getSerializableExtra(additionalConfigExtra);
        }
        if (handlerData != null) {
            urlScripts = buildUrlScriptMap(handlerData);
            var onCloseScript = handlerData.getOnCLose();
            if (onCloseScript != null && !onCloseScript.isEmpty()) {
                onCloseValue = onCloseScript;
            }
        }
    }

    // Stores the message only if no earlier one is still pending
    public final void storeUrlHandlerEvent(String message) {
        // This method never clears the key, so once a message is stored every later call returns
        // without writing until the key is removed.
        var sharedPref = getSharedPreferences(sharedPreferencesMessageEvent, Context.MODE_PRIVATE);
        if (sharedPref.contains(urlHandlerEventValueKey)) {
            var oldMessage = sharedPref.getString(urlHandlerEventValueKey, "");
            return;
        }
        sharedPref.edit().putString(urlHandlerEventValueKey, message).apply();
    }

    /**
     * Same write-once rule under the test key; onCreate removes this key, so each new activity can
     * store one message again.
     */
    public final void storeTestEvent(String message) {
        var sharedPref = getSharedPreferences(sharedPreferencesMessageEvent, Context.MODE_PRIVATE);
        if (sharedPref.contains(testKey)) {
            var oldMessage = sharedPref.getString(testKey, "");
            return;
        }
        sharedPref.edit().putString(testKey, message).apply();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void init() {
        // Must run before any link check, since isExternalUrl compares against baseUrl.
        resolveBaseUrl();
        hideActionBar();
        webView = findViewById(R.id.web_view_open_url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        // Exposed to page script as window.sendMessageToWF, the name injectMessageListener calls.
        webView.addJavascriptInterface(new OpenURLJSInterface(), "sendMessageToWF");
        webView.setWebViewClient(new OpenURLWebViewClient());
    }

    @Override
    public void onBackPressed() {
        // The activity finishes through super first, then a message is stored: the configured
        // close script if any, else a fixed popupBackButton action under the test key.
        super.onBackPressed();
        if (onCloseValue != null) {
            storeUrlHandlerEvent(onCloseValue);
        } else {
            storeTestEvent("{\"action\":\"popupBackButton\"}");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        running = true;
        setContentView(R.layout.activity_open_url);
        Intent intent = getIntent();
        // Without the URL extra the layout is shown but url, baseUrl and webView stay unset.
        if (intent.getStringExtra(openUrlIntent) != null) {
            url = intent.getStringExtra(openUrlIntent);
            readAdditionalConfig(intent);
            init();
        }
        var sharedPreferences = getSharedPreferences(sharedPreferencesMessageEvent, Context.MODE_PRIVATE);
        removeSharedPreferenceKey(sharedPreferences, testKey);
        var openURLActivitySp = getSharedPreferences(openUrlActivityEvent, Context.MODE_PRIVATE);
        openURLActivitySp.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        var openURLActivitySp = getSharedPreferences(openUrlActivityEvent, Context.MODE_PRIVATE);
        openURLActivitySp.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //OpenURLActivity Event registration
        var openURLActivitySp = getSharedPreferences(openUrlActivityEvent, Context.MODE_PRIVATE);
        openURLActivitySp.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Both keys are checked on their own; an empty or missing changeUrlEvent value is ignored, and
     * any other value loads in the current WebView.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (closeWindowEvent.equals(key)) {
            onBackPressed();
        }
        if (changeUrlEvent.equals(key)) {
            var url = sharedPreferences.getString(key, "");
            if (!url.isEmpty()) {
                webView.loadUrl(url);
            }
        }
    }

    public void removeSharedPreferenceKey(SharedPreferences sharedPreferences, String key) {
        // apply changes the in-memory values at once and writes to disk in the background.
        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * Decides per request what the WebView loads itself, using the outer activity's url, baseUrl
     * and urlScripts.
     */
    public class OpenURLWebViewClient extends WebViewClient {

        public final boolean isPdfUrl(String url) {
            if (url == null) {
                return false;
            }
            // Matches the text anywhere in the URL, including path segments and query values.
            return url.contains(".pdf");
        }

        public final boolean isCsvUrl(String url) {
            if (url == null) {
                return false;
            }
            return url.contains(".csv");
        }

        public final boolean isExternalUrl(String url) {
            if (url == null) {
                return false;
            }
            // A URL without scheme or host, such as a tel: URI or a relative string, counts as
            // external, while null does not; the comparison ignores case.
            var uri = Uri.parse(url);
            var scheme = uri.getScheme();
            var host = uri.getHost();
            if (scheme == null || host == null) {
                return true;
            }
            return !(scheme + "://" + host).equalsIgnoreCase(baseUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            var urlRequest = request.getUrl().toString();
            if (url != null && url.equals(urlRequest)) {
                // the root url is not handled
            } else {
                if (urlScripts != null) {
                    for (var entry : urlScripts.entrySet()) {
                        if (urlRequest.endsWith(entry.getKey())) {
                            var script = entry.getValue();
                            storeUrlHandlerEvent(script);
                            return super.shouldInterceptRequest(view, request);
                        }
                    }
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            var urlRequest = request.getUrl().toString();
            if (isPdfUrl(urlRequest)) {
                new FileDownloadManager(getApplicationContext()).download(urlRequest);
                return true;
            }
            if (isCsvUrl(urlRequest)) {
                new FileDownloadManager(getApplicationContext()).download(urlRequest);
                return true;
            }
            if (isExternalUrl(urlRequest)) {
                var browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlRequest));
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(browserIntent);
                return true;
            }
            if (urlScripts != null) {
                for (var entry : urlScripts.entrySet()) {
                    if (urlRequest.endsWith(entry.getKey())) {
                        var script = entry.getValue();
                        storeUrlHandlerEvent(script);
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        public final void injectMessageListener() {
            // Forwards every window message event to the Java interface as JSON text and sets
            // window.insideApp to true.
            webView.evaluateJavascript("window.addEventListener('message', function(e) {" +
                    "window.sendMessageToWF.postMessage(JSON.stringify(e.data));" + " }); window.insideApp = true;", null);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            injectMessageListener();
        }


    }

    /**
     * JavascriptInterface methods run on a WebView background thread; each message goes under the
     * test key and is kept only if none is pending.
     */
    public class OpenURLJSInterface {
        public final String className = OpenURLJSInterface.class.getName();

        @JavascriptInterface
        public void postMessage(String message) {
            forwardTestEvent(OpenURLActivity.this, message);
        }
    }
}
