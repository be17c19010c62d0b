/*
 * Drives the calls the web page makes into the app through the EventHandler registered on the main
 * web view, after a real login through the stub server. Each test logs in with
 * WebBranch.startLoggedIn, takes the bridge with WebBranch.bridge, calls it as the page would and
 * idles the app before asserting on views, stored settings, started intents or the last loaded
 * URL. The last test also goes the other way: the app answers a key request by loading a
 * javascript: URL, and the test encrypts a new password with that key and hands it back.
 */
package de.oblelix.flatexde;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.awf.core.ui.web_filiale.EventHandler;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.time.Duration;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web branch's calls into the app: the EventHandler the page reaches in the main web view. */
@RunWith(RobolectricTestRunner.class)
public class WebBranchBridgeTest {

    private WebBranch webBranch;
    private MainActivity activity;
    /**
     * Set by logIn; every test calls logIn before using it.
     */
    private EventHandler page;

    @Before
    public void setUp() throws Exception {
        webBranch = new WebBranch();
    }

    @After
    public void tearDown() {
        webBranch.close();
    }

    private void logIn() throws Exception {
        activity = webBranch.startLoggedIn();
        page = WebBranch.bridge(activity);
    }

    @Test
    public void eventsLeadToPortalPasswordLostViewAndLoginScreen() throws Exception {
        logIn();
        page.processEvent("overview");
        // Two seconds here, longer than the other steps, before checking the frames and the
        // notification permission request the overview event leads to.
        AppRun.idle(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, activity.webViewFrame.getVisibility());
        assertEquals(View.GONE, activity.loginFrame.getVisibility());
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        page.setCustomerNumber("1234567");
        assertEquals("1234567", CoreConfig.getCustomerNumber(activity));

        page.processEvent("passwordRecovery");
        AppRun.idle(Duration.ofSeconds(1));
        ViewGroup root = activity.findViewById(R.id.rootView);
        // The password-lost frame is expected as the root's last child, the one drawn on top of
        // the others.
        assertEquals(activity.passwordLostFrame, root.getChildAt(root.getChildCount() - 1));
        assertFalse(activity.loggedIn);

        page.setCustomerName("Erika Muster");
        // An empty name follows a real one; after logout the welcome title still ends with the
        // real name, so the empty value did not replace it.
        page.setCustomerName("");
        page.processEvent("logout");
        AppRun.idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.loginFrame.getVisibility());
        assertTrue(activity.welcomeTitle.getText().toString().endsWith("\nErika Muster"));
    }

    @Test
    public void switchesBetweenNextAndClassic() throws Exception {
        logIn();
        String base = webBranch.server.url();
        page.switchToClassic(base + "classic/start");
        AppRun.idle(Duration.ofSeconds(1));
        // Switching stores the choice, read back through CoreConfig.useWFNext, and loads the given
        // URL in the main web view.
        assertFalse(new CoreConfig().useWFNext(activity));
        assertEquals(base + "classic/start", webBranch.lastUrl(activity.mainWebView));

        page.switchToNext(base + "next/start");
        AppRun.idle(Duration.ofSeconds(1));
        assertTrue(new CoreConfig().useWFNext(activity));
        assertEquals(base + "next/start", webBranch.lastUrl(activity.mainWebView));
    }

    @Test
    public void externalLinksAndSharedTextGoToOtherApps() throws Exception {
        logIn();
        // The relative link starts no activity: getNextStartedActivity returns the oldest started
        // intent, which must be the one for the absolute link.
        page.openExternalURL("terms/conditions");
        page.openExternalURL("https://www.example.com/terms");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.com/terms", view.getDataString());

        page.shareString("{\"isin\":\"DE0001234567\"}");
        // The share goes out as a chooser whose EXTRA_INTENT carries the ACTION_SEND intent with
        // the text.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("{\"isin\":\"DE0001234567\"}", send.getStringExtra(Intent.EXTRA_TEXT));
        // The share started only that one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aNewPasswordFromThePageIsStoredAndUsedToLogIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Marks the device secure so that the lock-screen confirmations this test answers are
        // requested.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        logIn();
        // The first confirmation is the storing after the password login; the login page is
        // answered only after it.
        confirmDeviceCredential();
        webBranch.answerPage(activity, activity.loginWebView);

        // The argument names the page function the app is to call back with its public key.
        page.requestPublicKey("wf.receiveKey");
        AppRun.idle(Duration.ofSeconds(1));
        String call = webBranch.lastUrl(activity.mainWebView);
        assertTrue(call.startsWith("javascript:wf.receiveKey(\""));
        // The text between the first and last quote is base64 of an X.509-encoded RSA public key,
        // which the test rebuilds to encrypt with.
        byte[] der = Base64.getDecoder().decode(call.substring(call.indexOf('"') + 1, call.lastIndexOf('"')));
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        // The new password is encrypted with OAEP padding and handed over base64-encoded, together
        // with the customer number, as the page would.
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        page.storeCredentials(WebBranch.CUSTOMER, Base64.getEncoder().encodeToString(cipher.doFinal("n3w&Pass".getBytes(StandardCharsets.UTF_8))));

        // Storing the new password needs a second lock-screen confirmation; fetching the URL the
        // login view loaded afterwards makes the stub server record that login, which must carry
        // the new password.
        confirmDeviceCredential();
        webBranch.server.fetch(webBranch.lastUrl(activity.loginWebView));
        assertEquals("n3w&Pass", webBranch.server.lastLogin.get("p"));
    }

    /** The user confirms the lock screen that the app asks for once its key is made (in the background). */
    private void confirmDeviceCredential() throws InterruptedException {
        // Polls for up to 100 rounds of a 50 ms sleep plus 100 ms of app time, since the key is
        // made on another thread here; peek leaves the request queued for getNext below, and if
        // none ever comes getNext returns null and reading its intent fails the test.
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(50);
            AppRun.idle(Duration.ofMillis(100));
        }
        Intent confirm = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, confirm.getAction());
        shadowOf(activity).receiveResult(confirm, Activity.RESULT_OK, null);
        AppRun.idle(Duration.ofSeconds(1));
    }
}
