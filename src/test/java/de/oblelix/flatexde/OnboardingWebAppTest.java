/*
 * Drives the onboarding web app's JavaScript bridge the way the page would, and checks what the
 * app does and what it sends back. Before each test the DeviceKeyStore stub is installed, and a
 * fresh install goes through Germany and New Account into the web app. The bridge is then looked
 * up on its web view. The app's answers to the page are read as the last javascript: URL the web
 * view loaded, through pageCall. Permission requests are completed by answerPermission, which
 * plays the system's permission dialog and returns what was asked.
 */
package de.oblelix.flatexde;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;

import com.braze.Braze;
import com.braze.configuration.BrazeConfig;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.ui.cci.CCIActivity;
import de.oblelix.awf.core.ui.cci.js_api.MimevelWebAppInterface;
import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.flatexde.ui.cci.CCIFragmentMimevel;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;
import de.oblelix.stubs.DeviceKeyStore;
import de.valvidex.sdk.IDnowSDK;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The onboarding web app's calls into the app, made as the page makes them, on its JS interface. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingWebAppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final CoreConfig config = new CoreConfig();
    private CCIActivity cci;
    private CCIFragmentMimevel web;
    /**
     * The app's own bridge object, so calling its methods stands for a call made by the page.
     */
    private MimevelWebAppInterface page;

    @Before
    public void openWebApp() throws Exception {
        // The stub key store is installed before the app starts, ahead of anything the app creates
        // when it starts.
        DeviceKeyStore.install();
        cci = OnboardingTest.startFresh();
        OnboardingTest.tap(cci, R.id.germanyLayout);
        OnboardingTest.tap(cci, R.id.newAccountButton);
        web = webApp(cci);
        page = page(web);
    }

    private static CCIFragmentMimevel webApp(CCIActivity activity) {
        return (CCIFragmentMimevel) activity.getSupportFragmentManager().findFragmentByTag("CCI");
    }

    private static MimevelWebAppInterface page(CCIFragmentMimevel fragment) {
        // The bridge is registered under this name on each fragment's web view, so a restarted or
        // restored fragment needs its own lookup.
        return (MimevelWebAppInterface) shadowOf(fragment.webView).getJavascriptInterface("CCI_NATIVE_ANDROID_HANDLER");
    }

    /** The system's part: the user answers the permission dialog the app opened; the answer goes back to the activity. */
    private String[] answerPermission(boolean grant) {
        // Robolectric records a permission request as an activity started for result, and its
        // intent carries the requested names.
        ShadowActivity.IntentForResult dialog = shadowOf(cci).getNextStartedActivityForResult();
        String[] names = dialog.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        // Every requested name gets the same answer.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // A grant is also recorded on the application, so later permission checks agree with
            // the answer; a denial leaves the permission state unchanged.
            shadowOf(app).grantPermissions(names);
        }
        // The result goes back against the request's intent, which routes it to the activity as a
        // permission result.
        shadowOf(cci).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        AppRun.idle(Duration.ofSeconds(1));
        // Returning the names lets callers check each step of a permission chain, one request at a
        // time.
        return names;
    }

    /**
     * The app answers the page with javascript: URLs; idling first lets the posted loadUrl run.
     */
    private String pageCall() {
        AppRun.idle(Duration.ofSeconds(1));
        return shadowOf(web.webView).getLastLoadedUrl();
    }

    @Test
    public void savedCredentialsLogInAutomaticallyAfterTheDeviceCredentialOnTheNextStart() throws Exception {
        // AsyncTask work runs on the calling thread, so saving finishes before the checks.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        page.saveCredentials("anna@example.com", "4711");
        AppRun.idle(Duration.ofSeconds(1));
        // Saving moves the progress to NEW_ACCOUNT_WITH_APPID and writes a file named after the
        // contract partner.
        assertEquals(CoreConfig.CCI.NEW_ACCOUNT_WITH_APPID, config.getCCIProgress(app));
        assertTrue(new File(app.getFilesDir(), "cci_contract_mimevel_de").exists());

        // A secure device makes the next start ask for the device credential before the automatic
        // login.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        CCIActivity next = OnboardingTest.startFresh();
        // The confirmation is started for result with REQUEST_CODE_LOGIN; RESULT_OK with no data
        // plays a confirmed credential.
        ShadowActivity.IntentForResult confirm = shadowOf(next).getNextStartedActivityForResult();
        assertEquals(CCIActivity.REQUEST_CODE_LOGIN, confirm.requestCode);
        shadowOf(next).receiveResult(confirm.intent, Activity.RESULT_OK, null);
        AppRun.idle(Duration.ofSeconds(1));

        CCIFragmentMimevel login = webApp(next);
        // The automatic login appends nativeAutoLogin and the saved values to CCI_URL, exactly as
        // they were saved.
        assertEquals(OnboardingTest.CCI_URL + "&nativeAutoLogin=true&emailAddress=anna@example.com&smsCode=4711", shadowOf(login.webView).getLastLoadedUrl());
        // The web view stays hidden during the automatic login until the page calls
        // hideLoadingView.
        assertEquals(View.INVISIBLE, login.webView.getVisibility());
        page(login).hideLoadingView();
        AppRun.idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, login.webView.getVisibility());
    }

    @Test
    public void aLostLoginFileStillLeadsToTheWebAppAfterTheDeviceCredential() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        page.saveCredentials("anna@example.com", "4711");
        AppRun.idle(Duration.ofSeconds(1));
        // delete returning true also proves that the file had been written.
        assertTrue(new File(app.getFilesDir(), "cci_contract_mimevel_de").delete());

        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        CCIActivity next = OnboardingTest.startFresh();
        shadowOf(next).receiveResult(shadowOf(next).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppRun.idle(Duration.ofSeconds(1));
        // Even without the saved file, the confirmed credential still opens the web app fragment.
        assertTrue(webApp(next) != null);
    }

    @Test
    public void identificationStartsAfterThePermissionChainAndItsResultsReachThePage() {
        // With NFC already granted, the chain asks in turn for the camera, the microphone and
        // Bluetooth connect, one dialog each.
        shadowOf(app).grantPermissions(Manifest.permission.NFC);
        page.startIdNowLegitimation("TOKEN-1");
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, answerPermission(true));
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, answerPermission(true));
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_CONNECT}, answerPermission(true));

        // After the last grant the SDK's entry activity starts for result, with the page's token
        // set as the transaction token.
        ShadowActivity.IntentForResult sdk = shadowOf(cci).getNextStartedActivityForResult();
        assertEquals(IDnowSDK.REQUEST_ID_NOW_SDK, sdk.requestCode);
        assertEquals("de.valvidex.sdk.Activities.entry.Activities_EntryActivity", sdk.intent.getComponent().getClassName());
        assertEquals("TOKEN-1", IDnowSDK.getTransactionToken());
        // Indexed by SDK result code; index 0 is unused. The loop maps 1 to "idnow_redo", 2 to
        // "final" and 3 to "idnow_redo".
        String[] pages = {null, "idnow_redo", "final", "idnow_redo"};
        for (int resultCode = 1; resultCode <= 3; resultCode++) {
            cci.onActivityResult(IDnowSDK.REQUEST_ID_NOW_SDK, resultCode, null);
            // Each result reaches the page as njsc.navigateTo with that page name.
            assertEquals("javascript:njsc.navigateTo(\"" + pages[resultCode] + "\")", pageCall());
        }
    }

    @Test
    public void theLocationAnswerReachesThePage() {
        // Location services are on, so the permission answer alone decides what the page is told.
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        page.requestLocationService();
        // A denial tells the page false; the second request, granted, tells it true.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, answerPermission(false));
        assertEquals("javascript:njsc.setSafenedLocationAccessed(false)", pageCall());
        page.requestLocationService();
        answerPermission(true);
        assertEquals("javascript:njsc.setSafenedLocationAccessed(true)", pageCall());
    }

    @Test
    public void theApplicationIdBecomesTheBrazeUserOnceNotificationsAreAllowed() {
        // The app's Braze key is a hidden value left empty; a test key brings the served SDK up, off line.
        Braze.configure(app, new BrazeConfig.Builder().setApiKey("test-key").setCustomEndpoint("http://127.0.0.1:9/").build());
        page.updateApplicationId("APP-42");
        // The notification permission is asked first; once it is granted, the ID becomes the
        // current Braze user's ID.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, answerPermission(true));
        assertEquals("APP-42", Braze.getInstance(app).getCurrentUser().getUserId());
    }

    @Test
    public void anOpenedAccountLeadsToTheMainAppWithTheCustomer() {
        // The opened account starts MainActivity with the customer number as an extra, sets the
        // progress to DONE and finishes onboarding.
        page.handleAccountOpened("1234567");
        AppRun.idle(Duration.ofSeconds(1));
        Intent main = shadowOf(cci).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1234567", main.getStringExtra("customer"));
        assertEquals(CoreConfig.CCI.DONE, config.getCCIProgress(app));
        assertTrue(cci.isFinishing());
    }

    @Test
    public void theFileChooserAnswersThePageWithThePickedFileOrNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // A one-element array lets the lambda store the answer, since captured locals must be
        // effectively final.
        Uri[][] answer = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> answer[0] = value;
        Uri picked = Uri.parse("content://media/external/images/1");
        // Two rounds share one callback: first a picked URI with RESULT_OK, then no data with
        // RESULT_CANCELED, which must leave the answer null.
        for (Intent result : new Intent[]{new Intent().setData(picked), null}) {
            // Returning true means the app took the request and will answer the callback itself.
            assertTrue(shadowOf(web.webView).getWebChromeClient().onShowFileChooser(web.webView, callback, null));
            ShadowActivity.IntentForResult chooser = shadowOf(cci).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
            shadowOf(cci).receiveResult(chooser.intent, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
            assertArrayEquals(result == null ? null : new Uri[]{picked}, answer[0]);
        }
    }

    /** The camera is another app: it gets a content URI that it may write through, and the page gets the photo. */
    @Test
    public void aPhotoTakenWithTheCameraAppReachesThePage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // A camera app that handles ACTION_IMAGE_CAPTURE in the default category is registered, so
        // the chooser can offer a capture intent.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        Uri[][] answer = new Uri[1][];
        assertTrue(shadowOf(web.webView).getWebChromeClient().onShowFileChooser(web.webView, value -> answer[0] = value, null));
        ShadowActivity.IntentForResult chooser = shadowOf(cci).getNextStartedActivityForResult();
        // The capture intent is the first initial intent of the intent wrapped in the chooser's
        // EXTRA_INTENT.
        Intent capture = (Intent) ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // The output is a content URI, since another app writes the photo through it.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // Writing three bytes through the content resolver plays the camera app.
        try (OutputStream photo = app.getContentResolver().openOutputStream(output)) {
            photo.write(new byte[]{1, 2, 3});
        }
        // A result with no data still answers the page with the photo the app asked for, and its
        // file holds the three bytes written.
        shadowOf(cci).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals(3, new File(answer[0][0].getPath()).length());
    }

    @Test
    public void aPdfLinkIsDownloaded() {
        String pdf = "https://cci.example.com/de/terms.pdf";
        // true means the web view does not load the PDF link itself; instead, a download request
        // is queued for it.
        assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, pdf));
        DownloadManager downloads = app.getSystemService(DownloadManager.class);
        // The first request queued with DownloadManager is for the PDF URL.
        assertEquals(Uri.parse(pdf), shadowOf(shadowOf(downloads).getRequest(0)).getUri());
    }

    @Test
    public void aRestoredWebAppStillDownloadsAPdfLink() {
        // A new fragment gets the old one's saved state and replaces it under the same tag;
        // commitNow attaches it at once.
        CCIFragmentMimevel restored = new CCIFragmentMimevel();
        restored.setInitialSavedState(cci.getSupportFragmentManager().saveFragmentInstanceState(web));
        cci.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, restored, "CCI").commitNow();
        // Reassigning web makes the PDF test run against the restored fragment's web view and
        // client.
        web = restored;
        aPdfLinkIsDownloaded();
    }
}
