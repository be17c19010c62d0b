/*
 * Exercises the native login screen of MainActivity against the WebBranch test server. Each test
 * gets a new WebBranch and a started activity, and the branch is closed afterwards. The login
 * tests submit credentials through WebBranch.logIn, then let the server answer the login web
 * view's request through answerPage. The other tests call processContent directly or type into the
 * input fields.
 */
package de.oblelix.flatexde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.oblelix.awf.core.dialog.CoreDialog;
import de.oblelix.awf.core.dialog.MaintenanceDowntimeDialog;
import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native login against the web branch, through the app's own MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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
    public void rightCredentialsOpenTheStartPage() throws Exception {
        webBranch.logIn(activity, WebBranch.CUSTOMER, WebBranch.PASSWORD);
        // answerPage returns the URL the login web view requested, after the server has answered
        // it.
        String loginUrl = webBranch.answerPage(activity, activity.loginWebView);

        // The credentials travel in the login URL's query; the server records them in lastLogin
        // under the keys "id" and "p".
        assertTrue(loginUrl.startsWith(webBranch.server.url() + "login?login.security.data="));
        assertTrue(loginUrl.contains("&language="));
        assertEquals(WebBranch.CUSTOMER, webBranch.server.lastLogin.get("id"));
        assertEquals(WebBranch.PASSWORD, webBranch.server.lastLogin.get("p"));
        // After a successful login the main web view goes to the server's start page.
        assertEquals(webBranch.server.url() + "start", webBranch.lastUrl(activity.mainWebView));
        assertTrue(activity.loggedIn);
        // A successful login leaves a login count stored through CoreConfig.
        assertTrue(new CoreConfig().hasLoginCount(activity));
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        webBranch.logIn(activity, WebBranch.CUSTOMER, "wrong");
        webBranch.answerPage(activity, activity.loginWebView);

        CoreDialog dialog = (CoreDialog) activity.getSupportFragmentManager().findFragmentByTag("Dialog");
        assertNotNull(dialog);
        // The dialog carries the server's error text for the wrong password.
        assertEquals("Customer number or password is wrong (18)", dialog.message);
        assertFalse(activity.loggedIn);
    }

    @Test
    public void anAnswerThatIsNoJsonShowsTheMaintenanceDialog() {
        // processContent gets an HTML body instead of the login answer; content that is not JSON
        // opens the dialog tagged "MAINTENANCE-DOWNTIME".
        activity.processContent("<html>Service unavailable</html>");
        AppRun.idle(java.time.Duration.ofSeconds(1));

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("MAINTENANCE-DOWNTIME") instanceof MaintenanceDowntimeDialog);
    }

    @Test
    public void anEmptyFieldKeepsTheLoginButtonOff() {
        // The button follows both fields: with the password empty it stays disabled, and with both
        // filled it is enabled.
        activity.customerInput.setText(WebBranch.CUSTOMER);
        activity.passwordInput.setText("");
        assertFalse(activity.loginButton.isEnabled());
        activity.passwordInput.setText(WebBranch.PASSWORD);
        assertTrue(activity.loginButton.isEnabled());
    }
}
