/*
 * Checks that a password login ends with the app storing the login data behind either the device's
 * lock screen or biometrics, and that a later start's quick login sends exactly those data to the
 * stub server. Helpers drive each step in turn: passwordLogin starts the activity and answers the
 * login page, then confirmDeviceCredential or biometricSuccess answers the system prompt, then
 * answerPage feeds the next page. Each helper idles the app afterwards so queued work has run
 * before the next assertion. A fresh WebBranch, with its own stub server, is made before each test
 * and closed after it.
 */
package de.oblelix.flatexde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.awf.core.ui.web_filiale.CoreActivity;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Automatic login: the login data stored after a password login under the device credential or
 * biometrics, and the quick login with them. The device's lock screen and biometric prompt are
 * Robolectric's shadows, answered as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredCredentialsTest {

    /**
     * The Robolectric application; shadows set on its system services are what the activity later
     * sees.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private WebBranch webBranch;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        webBranch = new WebBranch();
        new CoreConfig().setContractPartner(app, "contract_mimevel_de"); // as the region chooser stores it
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        // With the executor replaced by Runnable::run, each AsyncTask runs on the calling thread
        // inside execute, so key generation finishes within the step that starts it and no polling
        // is needed.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the key generation's background work
    }

    @After
    public void tearDown() {
        webBranch.close();
    }

    /**
     * Makes BiometricManager report that it can authenticate, with fingerprint hardware, one
     * enrolled fingerprint and both permissions granted; only tests that call this take the
     * biometric route, the others go through the lock screen.
     */
    private void withBiometrics() {
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT, Manifest.permission.USE_BIOMETRIC);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
    }

    /** Logs in with the password; the successful login leads to the storing of the login data. */
    private void passwordLogin() throws Exception {
        activity = webBranch.start();
        webBranch.logIn(activity, WebBranch.CUSTOMER, WebBranch.PASSWORD);
        webBranch.answerPage(activity, activity.loginWebView);
    }

    /** The device-credential screen the app asked for, answered by the user with the result. */
    private void confirmDeviceCredential(int requestCode, int result) {
        // getNextStartedActivityForResult removes the request from the shadow's queue, so each
        // call consumes one prompt; if none was started it returns null and reading its intent
        // fails the test.
        ShadowActivity.IntentForResult confirm = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, confirm.intent.getAction());
        assertEquals(requestCode, confirm.requestCode);
        // The shadow matches the result to the earlier request by its intent, so the activity sees
        // the request code asserted above.
        shadowOf(activity).receiveResult(confirm.intent, result, null);
        AppRun.idle(Duration.ofSeconds(1));
    }

    private void biometricSuccess() {
        // Ends the prompt the app is showing as a successful authentication; the idle afterwards
        // lets the app's callback finish storing or reading the data.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        AppRun.idle(Duration.ofSeconds(1));
    }

    /** Starts the app again and taps the login icon of the quick login. */
    private void quickLogin() {
        activity = webBranch.start();
        // Asserting the frame visible first makes a start without the quick login on offer fail
        // here rather than at the click.
        assertEquals(View.VISIBLE, activity.loginIconFrame.getVisibility());
        activity.loginIcon.performClick();
        AppRun.idle(Duration.ofSeconds(1));
    }

    private void assertQuickLoginSendsTheStoredCredentials() throws Exception {
        // Cleared so the assertions below see only the login that this page answer makes, not the
        // earlier password login.
        webBranch.server.lastLogin = null;
        webBranch.answerPage(activity, activity.loginWebView);
        assertEquals(WebBranch.CUSTOMER, webBranch.server.lastLogin.get("id"));
        assertEquals(WebBranch.PASSWORD, webBranch.server.lastLogin.get("p"));
        // After a successful login the main web view ends on the server's start page.
        assertEquals(webBranch.server.url() + "start", webBranch.lastUrl(activity.mainWebView));
    }

    private void answer(String tag, int button) {
        // Dialogs are looked up by tag in the support fragment manager; the tag doubles as the
        // assertion message, so a missing dialog names itself.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        AppRun.idle(Duration.ofSeconds(1));
    }

    private File dataFile() {
        // The app-private file the stored login data live in: the contract partner set in setUp
        // followed by "_URL".
        return app.getFileStreamPath("contract_mimevel_de_URL");
    }

    @Test
    public void deviceCredentialStoresTheLoginDataForTheQuickLogin() throws Exception {
        passwordLogin();
        confirmDeviceCredential(CoreActivity.REQUEST_STORE_CREDENTIALS, Activity.RESULT_OK);
        webBranch.answerPage(activity, activity.loginWebView);
        assertTrue(dataFile().exists());
        // ISO-8859-1 maps every byte to one character, so any content decodes; the check shows
        // only that the word "customer" does not appear in the file as plain text.
        assertFalse(new String(Files.readAllBytes(dataFile().toPath()), "ISO-8859-1").contains("customer"));

        quickLogin();
        // The quick login asks the lock screen again, with its own request code, before the stored
        // data are used.
        confirmDeviceCredential(CoreActivity.REQUEST_LOGIN_CREDENTIAL, Activity.RESULT_OK);
        assertQuickLoginSendsTheStoredCredentials();
    }

    @Test
    public void biometricsStoreTheLoginDataForTheQuickLogin() throws Exception {
        withBiometrics();
        passwordLogin();
        // With biometrics available, storing is confirmed by the biometric prompt instead of a
        // lock-screen request.
        biometricSuccess();
        webBranch.answerPage(activity, activity.loginWebView);
        assertTrue(dataFile().exists());

        quickLogin();
        biometricSuccess();
        assertQuickLoginSendsTheStoredCredentials();
    }

    @Test
    public void cancelledBiometricsAskAgainAndSaveAsksAtTheNextLogin() throws Exception {
        withBiometrics();
        passwordLogin();
        // The user cancels the prompt; the app then shows the dialog tagged REPEAT-QUESTION, and
        // answering yes lets the session go on to the start page with nothing stored.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancelled");
        AppRun.idle(Duration.ofSeconds(1));
        answer("REPEAT-QUESTION", DialogInterface.BUTTON_POSITIVE);
        assertEquals(webBranch.server.url() + "start", webBranch.lastUrl(activity.mainWebView));
        assertFalse(dataFile().exists());

        // At the next password login the app asks again; here the file exists right after the
        // prompt succeeds, with no further page answered.
        passwordLogin();
        biometricSuccess();
        assertTrue(dataFile().exists());
    }

    @Test
    public void cancelledDeviceCredentialAsksAgainAndLaterStopsAsking() throws Exception {
        passwordLogin();
        confirmDeviceCredential(CoreActivity.REQUEST_STORE_CREDENTIALS, Activity.RESULT_CANCELED);
        answer("REPEAT-QUESTION", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(webBranch.server.url() + "start", webBranch.lastUrl(activity.mainWebView));

        passwordLogin();
        // The second password login starts no lock-screen request at all: after the negative
        // answer the app stops asking, and no data file is written.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(webBranch.server.url() + "start", webBranch.lastUrl(activity.mainWebView));
        assertFalse(dataFile().exists());
    }

    /** Stores the login data with biometrics, damages the stored file and tries the quick login. */
    private void quickLoginWithDamagedData() throws Exception {
        withBiometrics();
        passwordLogin();
        biometricSuccess();
        // Overwrites the stored data with bytes the app cannot read back, so the quick login ends
        // in the RESET-LOGIN dialog the two tests below answer.
        Files.write(dataFile().toPath(), "damaged".getBytes("UTF-8"));
        quickLogin();
        biometricSuccess();
    }

    @Test
    public void unreadableLoginDataAreDeletedOnYes() throws Exception {
        quickLoginWithDamagedData();
        answer("RESET-LOGIN", DialogInterface.BUTTON_POSITIVE);
        assertFalse(dataFile().exists());
        // AndroidKeyStore is the provider DeviceKeyStore.install registers in WebBranch's
        // constructor; load(null) is required before querying it, and a size of 0 shows the key
        // was removed along with the file.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        assertEquals(0, keyStore.size());
        // Whichever answer is given, the app falls back to the password login screen.
        assertEquals(View.VISIBLE, activity.loginFrame.getVisibility());
    }

    @Test
    public void unreadableLoginDataAreKeptOnNo() throws Exception {
        quickLoginWithDamagedData();
        answer("RESET-LOGIN", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(dataFile().exists());
        assertEquals(View.VISIBLE, activity.loginFrame.getVisibility());
    }
}
