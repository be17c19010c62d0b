package de.oblelix.flatexde;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.preference.PreferenceManager;

import de.oblelix.awf.core.ui.web_filiale.CoreActivity;
import de.oblelix.awf.core.ui.web_filiale.EventHandler;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;
import de.oblelix.stubs.DeviceKeyStore;
import de.oblelix.stubs.WebBranchServer;

import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The web branch as a test meets it: the replacement server, reached through the app's own
 * environment setting, and the page's part that a WebView would play.
 */
public final class WebBranch implements AutoCloseable {

    public static final String CUSTOMER = "1234567";
    public static final String PASSWORD = "s3cret&pw";

    public final WebBranchServer server;

    public WebBranch() throws Exception {
        DeviceKeyStore.install();
        server = new WebBranchServer(Path.of("stubs/webbranch/private_key.pem"), Map.of(CUSTOMER, PASSWORD));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("failure_diagnostic", "test:url:" + server.url())
                .putString("contract_partner", "contract_mimevel_de")
                .commit();
    }

    public MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(Duration.ofSeconds(1));
        return activity;
    }

    /** Types the credentials and taps "log in", as the user does. */
    public void logIn(CoreActivity activity, String customer, String password) {
        activity.customerInput.setText(customer);
        activity.passwordInput.setText(password);
        activity.loginButton.performClick();
        AppRun.idle(Duration.ofSeconds(1));
    }

    /** The page's part: the text of the page the web view loaded goes to the code's handler. */
    public String answerPage(CoreActivity activity, WebView webView) throws Exception {
        String url = shadowOf(webView).getLastLoadedUrl();
        String text = server.fetch(url);
        activity.eventHandler.processContent(text);
        AppRun.idle(Duration.ofSeconds(1));
        return url;
    }

    /** Starts the app's MainActivity and logs in with the right credentials: the start page loads. */
    public MainActivity startLoggedIn() throws Exception {
        MainActivity activity = start();
        logIn(activity, CUSTOMER, PASSWORD);
        answerPage(activity, activity.loginWebView);
        return activity;
    }

    /** What the page reaches as window.EventHandler: the object the activity registered on its main web view. */
    public static EventHandler bridge(CoreActivity activity) {
        return (EventHandler) shadowOf(activity.mainWebView).getJavascriptInterface("EventHandler");
    }

    /**
     * The user taps a link in the page: the WebView asks its client first, as on a device. True when
     * the client took the link over; false when the WebView goes on to load it itself.
     */
    public static boolean tap(WebView webView, String url) {
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebBranch.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) ->
                        method.getName().equals("getUrl") ? Uri.parse(url) : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
    }

    public String lastUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Override
    public void close() {
        server.close();
    }
}
