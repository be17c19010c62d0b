package de.oblelix.flatexde;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.preference.PreferenceManager;

import de.oblelix.awf.core.ui.web_filiale.CoreActivity;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;
import de.oblelix.stubs.DeviceKeyStore;
import de.oblelix.stubs.WebBranchServer;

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

    public String lastUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Override
    public void close() {
        server.close();
    }
}
