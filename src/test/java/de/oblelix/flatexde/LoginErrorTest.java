/*
 * Checks that errors reported to the login web view end in an error dialog once the page finishes
 * loading. setUp starts the app through WebBranch, submits the test credentials, and picks up the
 * login web view, its client and the URL it last loaded. Each test then feeds one error callback
 * into that client as the platform would. errorDialogAfterThePageFinished then finishes the page
 * and returns the dialog, and tearDown closes the WebBranch after every test.
 */
package de.oblelix.flatexde;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.dialog.CoreDialog;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** The login request's web view reports an error, as a WebView would, instead of the page. */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorTest {

    private WebBranch webBranch;
    private MainActivity activity;
    private WebView view;
    /**
     * Taken from the Robolectric shadow, so the tests call the app's own WebViewClient directly
     * instead of going through a real page load.
     */
    private WebViewClient client;
    private String url;

    @Before
    public void setUp() throws Exception {
        webBranch = new WebBranch();
        activity = webBranch.start();
        webBranch.logIn(activity, WebBranch.CUSTOMER, WebBranch.PASSWORD);
        view = activity.loginWebView;
        client = shadowOf(view).getWebViewClient();
        // The login request the view loaded; the error callbacks report against this URL so the
        // client treats them as the login page's errors.
        url = webBranch.lastUrl(view);
    }

    @After
    public void tearDown() {
        webBranch.close();
    }

    /**
     * The error callback alone is not asserted on; finishing the page must clear the body through
     * a javascript: URL, leave no "LOGIN" fragment and put the dialog under the tag "Dialog".
     */
    private CoreDialog errorDialogAfterThePageFinished() {
        client.onPageFinished(view, url);
        // Idling lets the posted work, such as the dialog commit and the loadUrl call, run before
        // the checks.
        AppRun.idle(Duration.ofSeconds(1));
        assertEquals("javascript:document.body.innerHTML = \"\"", webBranch.lastUrl(view));
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("LOGIN"));
        return (CoreDialog) activity.getSupportFragmentManager().findFragmentByTag("Dialog");
    }

    @Test
    public void anSslErrorShowsTheCertificateProblem() {
        // SslErrorHandler has no public constructor, so Robolectric builds one; the certificate is
        // null because only the error type and the URL are used here.
        client.onReceivedSslError(view, Shadow.newInstanceOf(SslErrorHandler.class), new SslError(SslError.SSL_UNTRUSTED, (android.net.http.SslCertificate) null, url));

        CoreDialog dialog = errorDialogAfterThePageFinished();
        assertEquals(activity.getString(R.string.communication_error_message), dialog.title);
        // SSL_UNTRUSTED is 3 in the platform's SslError constants, which is the number shown in
        // the message.
        assertEquals("Certificate error (3): The certificate authority is not trusted.", dialog.message);
    }

    @Test
    public void aPageErrorShowsItsDescription() {
        // WebResourceRequest is an interface, so a dynamic proxy stands in; its handler ignores
        // which method is called and returns the login URI, which is what getUrl reports.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
        client.onReceivedError(view, request, new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            @Override public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        });

        // The dialog shows the error's description as it was given, not its error code.
        CoreDialog dialog = errorDialogAfterThePageFinished();
        assertEquals(activity.getString(R.string.communication_error_message), dialog.title);
        assertEquals("net::ERR_CONNECTION_REFUSED", dialog.message);
    }
}
