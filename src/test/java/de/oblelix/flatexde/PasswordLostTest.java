/*
 * One test follows the login form's hint to the password recovery page, in a WebBranch session
 * that is started but not logged in. It clicks the hint's link, checks that the recovery web view
 * points at the server's recovery action and that the server answers it with the form. It then
 * plays the web view's part: page start and finish callbacks, followed by the passwordRecovery
 * event. After that event the recovery frame and its web view must be visible, the login frame and
 * action bar wrapper gone, and no loading fragment left.
 */
package de.oblelix.flatexde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import de.oblelix.awf.core.R;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The password-lost page, opened from the login form's hint and shown in its own web view. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLostTest {

    private WebBranch webBranch;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        webBranch = new WebBranch();
        activity = webBranch.start();
    }

    @After
    public void tearDown() {
        webBranch.close();
    }

    @Test
    public void theHintOpensTheRecoveryPageAndItsEventShowsIt() throws Exception {
        TextView hint = activity.findViewById(R.id.loginproblemsMessage);
        Spanned text = (Spanned) hint.getText();
        // The hint text is Spanned and its first ClickableSpan is the link, so clicking it stands
        // for the user's tap; with no span the index would throw.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(hint);
        AppRun.idle(Duration.ofSeconds(1));

        WebView page = activity.passwordLostWebView;
        String url = webBranch.lastUrl(page);
        assertEquals(webBranch.server.url() + "passwordRecoveryFormAction.do", url);
        // fetch asks the test server directly, showing the URL the app chose is one the server
        // answers with the recovery form.
        assertTrue(webBranch.server.fetch(url).contains("Password recovery"));

        // The web view's part: the page loads, then tells the app it is the recovery page.
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, url, null);
        client.onPageFinished(page, url);
        // The event the page would send is delivered by hand, after the load callbacks, as the
        // page sends it.
        activity.eventHandler.processEvent("passwordRecovery");
        AppRun.idle(Duration.ofSeconds(1));

        assertEquals(View.VISIBLE, activity.passwordLostFrame.getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, activity.loginFrame.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ActionBarWrapper).getVisibility());
        // A fragment tagged LOADING must not remain once the page is shown.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("LOADING"));

        // A link on the page is left to the web view to load, once.
        assertFalse(WebBranch.tap(page, webBranch.server.url() + "passwordRecoveryStep.do"));
        // The tap returned false, so the app loaded nothing and the last URL is still the recovery
        // action.
        assertEquals(url, webBranch.lastUrl(page));
    }
}
