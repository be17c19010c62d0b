/*
 * Runs the SDK's video identification inside the app. Before each test, a device key store is
 * installed, an SdkBackend is started with two tokens, and SdkConfig.backendUrl is pointed at it.
 * Camera, audio, Bluetooth and NFC are granted, and onboarding is tapped through to the CCI web
 * fragment. Tests start the SDK through the page's JavaScript interface, then build the entry,
 * identification, overview, language and result activities by hand from the intents Robolectric
 * records. Each child's result is fed back with receiveResult, as the system would do it. await
 * mixes real sleeps with main-looper idling, and resultToApp returns the javascript URL the page
 * is given for each outcome.
 */
package de.oblelix.flatexde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.ui.cci.CCIActivity;
import de.oblelix.awf.core.ui.cci.js_api.MimevelWebAppInterface;
import de.oblelix.flatexde.ui.cci.CCIFragmentMimevel;
import de.oblelix.stubs.DeviceKeyStore;
import de.oblelix.stubs.SdkBackend;
import de.valvidex.sdk.Activities.Activities_ResultActivity;
import de.valvidex.sdk.Activities.Activities_VideoLiveStreamActivity_Super;
import de.valvidex.sdk.Activities.Activities_VideoOverviewCheckActivity;
import de.valvidex.sdk.Activities.agentlanguage.ActivityAgentLanguage;
import de.valvidex.sdk.Activities.entry.Activities_EntryActivity;
import de.valvidex.sdk.Activities.entry.EntryViewModel;
import de.valvidex.sdk.CertificateProvider;
import de.valvidex.sdk.IDnowSDK;
import de.valvidex.sdk.SdkConfig;
import de.valvidex.sdk.databinding.AgentLanguageBinding;
import de.valvidex.sdk.util.IDnowForegroundService;
import de.valvidex.sdk.util.StringResources;
import de.valvidex.sdk.util.Util_KillNotificationService;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The video identification, started from the onboarding web app, against the SDK backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IdentificationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SdkBackend backend;
    private CCIActivity cci;
    private CCIFragmentMimevel web;
    /**
     * Recorded by startSdk. Its intent builds every entry screen, and it is the request the entry
     * screen's result is delivered against.
     */
    private ShadowActivity.IntentForResult sdkStart;
    /**
     * Shared with the helpers: entryStarts reads started activities from whichever entry screen is
     * stored here, so tests must assign it before calling them.
     */
    private Activities_EntryActivity entry;
    /**
     * Kept so that the identification screen's result can be handed back to the entry screen.
     */
    private ShadowActivity.IntentForResult identificationStart;

    @Before
    public void openWebApp() throws Exception {
        DeviceKeyStore.install();
        backend = new SdkBackend("TOKEN-1", "TOKEN-BLOCKED");
        // This is a static setting, so every SDK request from here on goes to this backend. A test
        // that replaces the backend has to set it again.
        SdkConfig.backendUrl = backend.url();
        // Granted up front; entryScreen takes individual permissions back per test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.NFC);
        // Uses the onboarding test's helpers: a fresh CCI activity, then Germany and a new
        // account, which opens the web fragment tagged CCI.
        cci = OnboardingTest.startFresh();
        OnboardingTest.tap(cci, R.id.germanyLayout);
        OnboardingTest.tap(cci, R.id.newAccountButton);
        web = (CCIFragmentMimevel) cci.getSupportFragmentManager().findFragmentByTag("CCI");
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    /** The page starts the identification; the app starts the SDK's entry screen for request 2. */
    private void startSdk(String token) {
        ((MimevelWebAppInterface) shadowOf(web.webView).getJavascriptInterface("CCI_NATIVE_ANDROID_HANDLER")).startIdNowLegitimation(token);
        // Idles so that the start triggered by the interface call has been made before it is read.
        AppRun.idle(Duration.ofSeconds(1));
        sdkStart = shadowOf(cci).getNextStartedActivityForResult();
        // The SDK must be started under REQUEST_ID_NOW_SDK, the request code its result later
        // comes back under.
        assertEquals(IDnowSDK.REQUEST_ID_NOW_SDK, sdkStart.requestCode);
    }

    /** The entry screen opens, after the user took back the given permissions. */
    private Activities_EntryActivity entryScreen(String token, String... revoked) {
        startSdk(token);
        // Permissions are denied after startSdk and before the activity is built, so the app's
        // start still sees them granted and only the entry screen finds them missing.
        shadowOf(app).denyPermissions(revoked);
        // setup() runs create through resume, which is where the entry screen begins its checks
        // and backend calls.
        return Robolectric.buildActivity(Activities_EntryActivity.class, sdkStart.intent).setup().get();
    }

    /**
     * Tries up to 200 rounds of 20 ms, about 4 s in total. Each sleep gives backend and SDK
     * threads time to finish, and each idle runs the callbacks they posted to the main looper. The
     * final assertion fails if done never became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The system's part: the entry screen's result reaches the app; returns the page's next call. */
    private String resultToApp(Activity entry) {
        // The entry screen must already have finished with a result before that result can be
        // passed on.
        assertTrue(entry.isFinishing());
        shadowOf(cci).receiveResult(sdkStart.intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        AppRun.idle(Duration.ofSeconds(1));
        // The app answers a result by loading a javascript: URL into the page, so the last loaded
        // URL is that call.
        return shadowOf(web.webView).getLastLoadedUrl();
    }

    /** Waits for the entry screen to start an activity of the given type for a result; earlier others are passed over. */
    private ShadowActivity.IntentForResult entryStarts(Class<? extends Activity> type) throws InterruptedException {
        // A one-element array lets the lambda keep the start it found across await's rounds.
        ShadowActivity.IntentForResult[] start = new ShadowActivity.IntentForResult[1];
        await(() -> {
            // Takes started activities in order and throws away those of other types until one of
            // the wanted type turns up. An empty queue returns false, so await sleeps and idles
            // before trying again.
            while (start[0] == null || !start[0].intent.getComponent().getClassName().equals(type.getName())) {
                if ((start[0] = shadowOf(entry).getNextStartedActivityForResult()) == null) {
                    return false;
                }
            }
            return true;
        });
        return start[0];
    }

    /** After a successful start the entry screen opens the identification screen, which polls the status. */
    private Activities_VideoLiveStreamActivity_Super identificationScreen(String status) throws Exception {
        // The status is set before the screen exists, so its very first poll already sees it.
        backend.status = status;
        entry = entryScreen("TOKEN-1");
        identificationStart = entryStarts(Activities_VideoLiveStreamActivity_Super.class);
        Activities_VideoLiveStreamActivity_Super screen = Robolectric.buildActivity(Activities_VideoLiveStreamActivity_Super.class, identificationStart.intent).setup().get();
        // Waits until the carousel's pager has been inflated before the test looks at it.
        await(() -> screen.findViewById(de.valvidex.sdk.R.id.waiting_screen_view_pager) != null);
        return screen;
    }

    @Test
    public void whileTheBackendWaitsTheIdentificationScreenShowsTheWaitCarousel() throws Exception {
        Activity screen = identificationScreen("waiting");
        ViewPager pager = screen.findViewById(de.valvidex.sdk.R.id.waiting_screen_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(AppRun.texts(screen).contains("An agent will be with you in a moment."));
        assertTrue(!screen.isFinishing());
        // Each page shows for the wait screen's time, in order, then the first again.
        AppRun.idle(Duration.ofMillis(SdkConfig.waitScreenTimeout - 1000));
        for (int page : new int[] {0, 1, 2, 0}) {
            assertEquals(page, pager.getCurrentItem());
            AppRun.idle(Duration.ofMillis(SdkConfig.waitScreenTimeout));
        }
        // A status call that fails leaves the screen waiting, and the polling goes on.
        backend.close();
        // With the backend closed, two poll intervals pass, with a real half-second pause between
        // them so the failing calls can return.
        AppRun.idle(Duration.ofMillis(EntryViewModel.POLL_MILLIS));
        Thread.sleep(500);
        AppRun.idle(Duration.ofMillis(EntryViewModel.POLL_MILLIS));
        assertTrue(!screen.isFinishing() && pager.isShown());
        // A new backend on a new URL. The screen can only reach it through SdkConfig.backendUrl on
        // a later poll, so finishing here shows the polling carried on.
        backend = new SdkBackend("TOKEN-1", "TOKEN-BLOCKED");
        SdkConfig.backendUrl = backend.url();
        backend.status = "completed";
        // Each round advances the looper by five seconds, enough for another poll, until the
        // completed status finishes the screen.
        await(() -> { AppRun.idle(Duration.ofSeconds(5)); return screen.isFinishing(); });
    }

    @Test
    public void aCompletedIdentificationReturnsSuccessWithTheTokenAndThePageGoesToFinal() throws Exception {
        Activity screen = identificationScreen("waiting");
        backend.status = "completed";
        await(() -> { AppRun.idle(Duration.ofSeconds(5)); return screen.isFinishing(); });
        // The completion view is already showing when the screen finishes.
        assertTrue(screen.findViewById(de.valvidex.sdk.R.id.completeIdentificationView).isShown());
        shadowOf(entry).receiveResult(identificationStart.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        await(entry::isFinishing);
        // The success code 2 comes with the token under resultDataTransactionToken.
        assertEquals(2, shadowOf(entry).getResultCode());
        assertEquals("TOKEN-1", shadowOf(entry).getResultIntent().getStringExtra("resultDataTransactionToken"));
        // On success the app sends the page to its final step.
        assertEquals("javascript:njsc.navigateTo(\"final\")", resultToApp(entry));
    }

    /** Back on the identification screen, answered with the leave dialog's button. */
    private void leave(Activities_VideoLiveStreamActivity_Super screen, int button) {
        // Back does not leave at once: it opens a dialog, and the chosen button decides what
        // happens.
        screen.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        AppRun.idle(Duration.ofSeconds(1));
    }

    @Test
    public void leavingTheIdentificationScreenAsksAndConfirmingCancels() throws Exception {
        Activities_VideoLiveStreamActivity_Super screen = identificationScreen("waiting");
        leave(screen, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(!screen.isFinishing());
        leave(screen, DialogInterface.BUTTON_POSITIVE);
        // The cancel code 3 is passed up unchanged by the entry screen, and the page is sent to
        // the redo step.
        assertEquals(3, shadowOf(screen).getResultCode());
        shadowOf(entry).receiveResult(identificationStart.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        await(entry::isFinishing);
        assertEquals(3, shadowOf(entry).getResultCode());
        assertEquals("javascript:njsc.navigateTo(\"idnow_redo\")", resultToApp(entry));
    }

    /** The backend reports the state; the screen's next status call shows the view with the id. */
    private void report(Activity screen, String status, int view) throws Exception {
        backend.status = status;
        // Each round advances five seconds of looper time so the screen polls again, until the
        // view for the reported state is shown.
        await(() -> { AppRun.idle(Duration.ofSeconds(5)); return screen.findViewById(view).isShown(); });
    }

    @Test
    public void theESignStatesShowTheConsentTheContractAndItsCompletion() throws Exception {
        Activity screen = identificationScreen("waiting");
        report(screen, "esign", de.valvidex.sdk.R.id.eSignConsentView);
        // Confirming consent moves on to signing; the check mark's parent is the box that takes
        // the click.
        screen.findViewById(de.valvidex.sdk.R.id.eSignUserConsentConfirm).performClick();
        View checkBox = (View) screen.findViewById(de.valvidex.sdk.R.id.eSigningCheckMark).getParent();
        // The box toggles: checking it shows the contract view and unchecking it hides the view
        // again.
        checkBox.performClick();
        assertTrue(screen.findViewById(de.valvidex.sdk.R.id.signContractView).isShown());
        checkBox.performClick();
        assertTrue(!screen.findViewById(de.valvidex.sdk.R.id.signContractView).isShown());
        report(screen, "esignCompleted", de.valvidex.sdk.R.id.completeESignView);
        // Once signing is complete, the signature overlay is no longer shown.
        assertTrue(!screen.findViewById(de.valvidex.sdk.R.id.eSignatureOverlayView).isShown());
    }

    @Test
    public void aSelfiePictureStateShowsTheSelfieCutout() throws Exception {
        Activity screen = identificationScreen("waiting");
        report(screen, "selfiePicture", de.valvidex.sdk.R.id.cameraCutout);
        ImageView cutout = screen.findViewById(de.valvidex.sdk.R.id.image);
        // The cutout must come from the selfie overlay drawable, which is checked through the
        // resource it was created from.
        assertEquals(de.valvidex.sdk.R.drawable.camera_overlay_selfie_cutout, shadowOf(cutout.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theForegroundServiceRunsWhileTheIdentificationRunsAndALeftNotificationIsCleared() throws Exception {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // A notification is left under the id the foreground service uses later; the
        // notification-killing service must clear it.
        notifications.notify(1010101013, new Notification.Builder(app, "left").setSmallIcon(android.R.drawable.presence_video_online).build());
        Activities_VideoLiveStreamActivity_Super screen = identificationScreen("waiting");
        // The first service started is the notification killer, and creating it is enough to leave
        // no active notification behind.
        Intent kill = shadowOf(app).getNextStartedService();
        assertEquals(Util_KillNotificationService.class.getName(), kill.getComponent().getClassName());
        Robolectric.buildService(Util_KillNotificationService.class, kill).create();
        assertEquals(0, notifications.getActiveNotifications().length);
        Intent start = shadowOf(app).getNextStartedService();
        // startCommand runs onStartCommand, which puts the service in the foreground under that
        // same id.
        IDnowForegroundService service = Robolectric.buildService(IDnowForegroundService.class, start).create().startCommand(0, 1).get();
        assertEquals(1010101013, shadowOf(service).getLastForegroundNotificationId());
        // Exactly one service connection is bound while the identification is running.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        leave(screen, DialogInterface.BUTTON_POSITIVE);
        // Leaving stops the very service that was started.
        assertEquals(start.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
    }

    @Test
    public void aRecreatedEntryScreenDoesNotOpenTheIdentificationAgain() throws Exception {
        startSdk("TOKEN-1");
        // The controller is kept so that the same entry screen can be recreated later.
        ActivityController<Activities_EntryActivity> controller = Robolectric.buildActivity(Activities_EntryActivity.class, sdkStart.intent).setup();
        entry = controller.get();
        entryStarts(Activities_VideoLiveStreamActivity_Super.class);
        // recreate() destroys and rebuilds the entry screen, as after a configuration change; the
        // rebuilt screen must not start the identification again.
        entry = controller.recreate().get();
        AppRun.idle(Duration.ofSeconds(1));
        assertEquals(null, shadowOf(entry).getNextStartedActivityForResult());
    }

    /** The start call the backend received, once it came. */
    private String startCall() throws InterruptedException {
        // The backend logs each call as a line that begins with its HTTP method; the first POST is
        // the start call.
        await(() -> backend.calls.stream().anyMatch(call -> call.startsWith("POST")));
        return backend.calls.stream().filter(call -> call.startsWith("POST")).findFirst().get();
    }

    @Test
    public void theEntryScreenSendsTheStartCallWithTheTokenAndTheAppsLanguage() throws Exception {
        Activities_EntryActivity entry = entryScreen("TOKEN-1");
        String call = startCall();
        // The path carries the company id and the token, and the JSON body follows.
        assertTrue(call, call.startsWith("POST /api/v1/YOUR_IDNOW_COMPANY_ID/identifications/TOKEN-1/start {"));
        assertTrue(call, call.contains("\"language\":\"de\"")); // the SDK's locale, which the app sets
        assertTrue(call, call.contains("\"connectionType\":\"cellular\"")); // the device's network, as ConnectivityMonitor sees it
        assertTrue(!entry.isFinishing());
    }

    @Test
    public void aBlockedTokenShowsTheTokenRetriesScreenAndOnceUnblockedItsRetryStartsTheIdentification() throws Exception {
        // Blocking TOKEN-1 before the entry screen opens makes the start call be refused as
        // blocked.
        backend.blockedToken = "TOKEN-1";
        entry = entryScreen("TOKEN-1");
        await(() -> entry.findViewById(de.valvidex.sdk.R.id.tokenRetriesLayout).isShown());
        // The retries layout takes the place of the method choice, and its secondary button stays
        // hidden while the token is blocked.
        assertEquals(View.GONE, entry.findViewById(de.valvidex.sdk.R.id.idmethod_layout).getVisibility());
        assertTrue(!entry.findViewById(de.valvidex.sdk.R.id.secondary_button).isShown());
        // Once the token is unblocked, a later check shows the secondary button; each round
        // advances one second of looper time.
        backend.blockedToken = null;
        await(() -> { AppRun.idle(Duration.ofSeconds(1)); return entry.findViewById(de.valvidex.sdk.R.id.secondary_button).isShown(); });
        // The main button retries, and the identification screen starts while the entry screen
        // stays open as its caller.
        entry.findViewById(de.valvidex.sdk.R.id.main_button).performClick();
        entryStarts(Activities_VideoLiveStreamActivity_Super.class);
        assertTrue(!entry.isFinishing());
    }

    @Test
    public void aRefusedTokenReturnsTheWrongTokenResult() throws Exception {
        Activities_EntryActivity entry = entryScreen("TOKEN-UNKNOWN");
        await(entry::isFinishing);
        // An unknown token ends with code 4 and the SDK's error text, and the SDK's RESULT_CODE
        // constant must hold that same 4.
        assertEquals(4, shadowOf(entry).getResultCode());
        assertEquals("The transaction token is not valid.", shadowOf(entry).getResultIntent().getStringExtra("resultDataError"));
        assertEquals(4, IDnowSDK.RESULT_CODE);
    }

    @Test
    public void aStartCallTheServerFailsReturnsTheFailureResult() throws Exception {
        backend.startFails = true;
        Activities_EntryActivity entry = entryScreen("TOKEN-1");
        await(entry::isFinishing);
        // A failing start call ends with code 1 and the generic failure text.
        assertEquals(1, shadowOf(entry).getResultCode());
        assertEquals("The identification failed.", shadowOf(entry).getResultIntent().getStringExtra("resultDataError"));
    }

    @Test
    public void backOnTheEntryScreenCancelsAndThePageOffersTheRedo() throws Exception {
        Activities_EntryActivity entry = entryScreen("TOKEN-1");
        // Waits for the first backend call, so that back is pressed while the start is under way.
        await(() -> !backend.calls.isEmpty());
        entry.getOnBackPressedDispatcher().onBackPressed();
        await(entry::isFinishing);
        assertEquals(3, shadowOf(entry).getResultCode());
        assertEquals("javascript:njsc.navigateTo(\"idnow_redo\")", resultToApp(entry));
    }

    @Test
    public void aDeniedPermissionEndsWithTheCancelResult() throws Exception {
        Activities_EntryActivity entry = entryScreen("TOKEN-1", Manifest.permission.CAMERA);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button asks for the permission, and Robolectric records the
        // request as an activity started for result.
        AppRun.idle(Duration.ofSeconds(1));
        ShadowActivity.IntentForResult request = shadowOf(entry).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Only the revoked camera permission is asked for; the others are still granted.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(names));
        // Answers the request the way the system does, with the permission denied.
        shadowOf(entry).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        AppRun.idle(Duration.ofSeconds(1));
        AlertDialog failure = (AlertDialog) ShadowDialog.getLatestDialog();
        // The failure dialog shows the SDK's permission-failure text, and confirming it ends the
        // entry screen.
        assertEquals(StringResources.identPerFailed, shadowOf(failure).getMessage().toString());
        failure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle(Duration.ofSeconds(1));

        // No backend call was made, because the permission check comes before the start call.
        assertTrue(backend.calls.isEmpty());
        assertEquals(3, shadowOf(entry).getResultCode());
        assertEquals("javascript:njsc.navigateTo(\"idnow_redo\")", resultToApp(entry));
    }

    /** A user who refused the camera twice is sent to the settings page; back without it, the failure dialog shows once. */
    @Test
    public void backFromTheSettingsPageWithoutThePermissionTheFailureDialogShowsOnce() throws Exception {
        // Marks the camera permission as permanently denied in the SDK's permission preferences,
        // so the dialog's positive button leads to the settings page instead of a permission
        // request.
        app.getSharedPreferences("idnow_sdk_permissions", Context.MODE_PRIVATE).edit().putString("status", "DENIED_PERMANENTLY").commit();
        startSdk("TOKEN-1");
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<Activities_EntryActivity> controller = Robolectric.buildActivity(Activities_EntryActivity.class, sdkStart.intent).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle(Duration.ofSeconds(1));
        // A pause followed by a resume plays the part of going to the settings page and coming
        // back without the permission; the failure dialog then shows.
        controller.pause().resume();
        AlertDialog failure = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(failure.isShowing());
        // Coming back a second time must not open another dialog, so the latest dialog is still
        // the same one.
        controller.pause().resume();
        assertEquals(failure, ShadowDialog.getLatestDialog());
    }

    @Test
    public void whereTheBackendOffersSeveralLanguagesTheUserChoosesTheAgentsBeforeTheStartCall() throws Exception {
        // The stored translation lets DE be shown as Deutsch; en has no stored translation here
        // and is shown as English.
        app.getSharedPreferences("idnow_sdk_translations", Context.MODE_PRIVATE).edit().putString("js.languages.DE", "Deutsch").commit();
        backend.agentLanguages = "[\"DE\",\"en\"]";
        entry = entryScreen("TOKEN-1");
        ShadowActivity.IntentForResult languageStart = entryStarts(ActivityAgentLanguage.class);
        Activity screen = Robolectric.buildActivity(ActivityAgentLanguage.class, languageStart.intent).setup().get();
        AppRun.idle(Duration.ofSeconds(1));
        AgentLanguageBinding view = AgentLanguageBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(AppRun.texts(screen).containsAll(List.of("Deutsch", "English")));
        // No start call has been made yet, because the language choice comes first.
        assertTrue(backend.calls.stream().noneMatch(call -> call.startsWith("POST")));
        // Position 1 is English, the second entry in the list.
        view.languageList.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRun.idle(Duration.ofSeconds(1));
        assertEquals("English", view.selectedLanguage.getText().toString());
        view.continueButton.performClick();

        // The chosen language comes back with the screen's result, and the start call then carries
        // en instead of the app's de.
        shadowOf(entry).receiveResult(languageStart.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(startCall().contains("\"language\":\"en\""));
        entryStarts(Activities_VideoLiveStreamActivity_Super.class);
    }

    /** A host that sets a certificate provider: the start call shows its client certificate, which the backend asks for. */
    @Test
    public void withACertificateProviderTheStartCallGoesWithTheClientCertificate() throws Exception {
        // The same password opens the key store file and the client key, and both calls below use
        // it.
        char[] password = "stubpass".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of("stubs/sdkbackend/tls.p12"))) {
            keys.load(in, password);
        }
        // The plain backend is replaced by one that serves TLS with this key store, so backendUrl
        // has to be set again.
        backend.close();
        backend = new SdkBackend("TOKEN-1", "TOKEN-BLOCKED", keys, password);
        SdkConfig.backendUrl = backend.url();
        // The device's part: it trusts the backend's certificate.
        System.setProperty("javax.net.ssl.trustStore", "stubs/sdkbackend/tls.p12");
        System.setProperty("javax.net.ssl.trustStorePassword", "stubpass");
        // The provider hands over the client entry's certificate and key as their encoded bytes.
        SdkConfig.certificateProvider = new CertificateProvider() {
            @Override
            public boolean featureCertificate() {
                return true;
            }

            @Override
            public byte[] provideCertificateBytestream() {
                try {
                    return keys.getCertificate("client").getEncoded();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public byte[] providePrivateKeyBytestream() {
                try {
                    return keys.getKey("client", password).getEncoded();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        try {
            entry = entryScreen("TOKEN-1");
            // Any call reaching the backend counts as success; it asks for the client certificate,
            // so the handshake with that certificate has completed.
            await(() -> !backend.calls.isEmpty());
        } finally {
            // The static provider and the system properties are reset so that later tests run
            // without the client certificate or this trust store.
            SdkConfig.certificateProvider = null;
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
        }
    }

    /**
     * The app's own start switches the overview check and the result screen off; here the host switches
     * them on with the SDK's setters after the app started the SDK and before the entry screen is
     * created, as a host calling them at that point would.
     */
    @Test
    public void theOverviewCheckComesFirstAndContinueOpensTheIdentificationScreenOnceAllIsChecked() throws Exception {
        startSdk("TOKEN-1");
        IDnowSDK.setShowVideoOverviewCheck(true, app);
        entry = Robolectric.buildActivity(Activities_EntryActivity.class, sdkStart.intent).setup().get();
        ShadowActivity.IntentForResult overviewStart = entryStarts(Activities_VideoOverviewCheckActivity.class);
        Activity overview = Robolectric.buildActivity(Activities_VideoOverviewCheckActivity.class, overviewStart.intent).setup().get();
        assertTrue(AppRun.texts(overview).contains("I agree that the video call is recorded."));
        // Each of the three rows must be ticked. Next is checked as disabled before every click,
        // so it stays off until the last row has been ticked.
        int[] rows = {de.valvidex.sdk.R.id.linLayoutIdExplanation, de.valvidex.sdk.R.id.linLayoutRecordingAgreement, de.valvidex.sdk.R.id.linLayoutApprovalExplanation};
        for (int row : rows) {
            assertFalse(overview.findViewById(de.valvidex.sdk.R.id.buttonNext).isEnabled());
            overview.findViewById(row).performClick();
        }
        overview.findViewById(de.valvidex.sdk.R.id.buttonNext).performClick();
        // Next is an ordinary start with FLAG_ACTIVITY_FORWARD_RESULT, so the identification
        // screen's result goes straight to the entry screen and the overview screen finishes.
        Intent next = shadowOf(overview).getNextStartedActivity();
        assertEquals(Activities_VideoLiveStreamActivity_Super.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(overview.isFinishing());
    }

    @Test
    public void theResultScreenShowsACompletedIdentificationAndDoneReturnsSuccessWithTheToken() throws Exception {
        startSdk("TOKEN-1");
        IDnowSDK.setShowErrorSuccessScreen(true, app);
        // The status is completed before the entry screen is built, so the identification ends on
        // its first poll.
        backend.status = "completed";
        entry = Robolectric.buildActivity(Activities_EntryActivity.class, sdkStart.intent).setup().get();
        ShadowActivity.IntentForResult identificationStart = entryStarts(Activities_VideoLiveStreamActivity_Super.class);
        Activity identification = Robolectric.buildActivity(Activities_VideoLiveStreamActivity_Super.class, identificationStart.intent).setup().get();
        await(identification::isFinishing);
        shadowOf(entry).receiveResult(identificationStart.intent, shadowOf(identification).getResultCode(), shadowOf(identification).getResultIntent());
        ShadowActivity.IntentForResult resultStart = entryStarts(Activities_ResultActivity.class);
        // With the result screen switched on, the entry screen stays open after the identification
        // and shows the result first.
        assertFalse(entry.isFinishing());
        Activity result = Robolectric.buildActivity(Activities_ResultActivity.class, resultStart.intent).setup().get();
        assertTrue(AppRun.texts(result).containsAll(List.of("Identification complete", "TOKEN-1")));
        // Done returns the success code 2 and the token through the entry screen.
        result.findViewById(de.valvidex.sdk.R.id.buttonDone).performClick();
        shadowOf(entry).receiveResult(resultStart.intent, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        await(entry::isFinishing);
        assertEquals(2, shadowOf(entry).getResultCode());
        assertEquals("TOKEN-1", shadowOf(entry).getResultIntent().getStringExtra("resultDataTransactionToken"));
    }

    /** Twice: the restart keeps the app's activity as the caller for a further one. */
    @Test
    public void aCancelShownOnTheResultScreenOffersRetryWhichStartsTheIdentificationOver() throws Exception {
        startSdk("TOKEN-1");
        IDnowSDK.setShowVideoOverviewCheck(true, app);
        IDnowSDK.setShowErrorSuccessScreen(true, app);
        // Two rounds are run. Each retry must start a new entry screen from the app's CCI
        // activity, so the second round shows the restart kept that activity as the caller.
        for (int round = 0; round < 2; round++) {
            entry = Robolectric.buildActivity(Activities_EntryActivity.class, sdkStart.intent).setup().get();
            ShadowActivity.IntentForResult overviewStart = entryStarts(Activities_VideoOverviewCheckActivity.class);
            Activities_VideoOverviewCheckActivity overview = Robolectric.buildActivity(Activities_VideoOverviewCheckActivity.class, overviewStart.intent).setup().get();
            // Backing out of the overview check counts as a cancel, and the result screen reports
            // it.
            overview.getOnBackPressedDispatcher().onBackPressed();
            // The result intent is null; only the code is passed on after a back press.
            shadowOf(entry).receiveResult(overviewStart.intent, shadowOf(overview).getResultCode(), null);
            ShadowActivity.IntentForResult resultStart = entryStarts(Activities_ResultActivity.class);
            Activity result = Robolectric.buildActivity(Activities_ResultActivity.class, resultStart.intent).setup().get();
            assertTrue(AppRun.texts(result).contains("The identification was cancelled."));
            result.findViewById(de.valvidex.sdk.R.id.buttonRetry).performClick();
            shadowOf(entry).receiveResult(resultStart.intent, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
            await(entry::isFinishing);
            // Retry finishes the entry screen, and the app starts the SDK's entry screen for
            // result again; that start becomes the next round's sdkStart.
            sdkStart = shadowOf(cci).getNextStartedActivityForResult();
            assertEquals(Activities_EntryActivity.class.getName(), sdkStart.intent.getComponent().getClassName());
        }
    }
}
