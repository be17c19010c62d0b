package de.oblelix.flatexde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.ui.cci.CCIActivity;
import de.oblelix.awf.core.ui.cci.js_api.MimevelWebAppInterface;
import de.oblelix.flatexde.ui.cci.CCIFragmentMimevel;
import de.oblelix.stubs.DeviceKeyStore;
import de.oblelix.stubs.SdkBackend;
import de.valvidex.sdk.Activities.Activities_ResultActivity;
import de.valvidex.sdk.Activities.Activities_VideoLiveStreamActivity_Super;
import de.valvidex.sdk.Activities.Activities_VideoOverviewCheckActivity;
import de.valvidex.sdk.Activities.entry.Activities_EntryActivity;
import de.valvidex.sdk.IDnowSDK;
import de.valvidex.sdk.SdkConfig;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The SDK's overview check and result screen, which the app's own start switches off. Here the
 * host switches them on with the SDK's setters after the app started the SDK and before the entry
 * screen is created, as a host calling them at that point would; the entry screen reads them then.
 */
@RunWith(RobolectricTestRunner.class)
public class OverviewAndResultScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SdkBackend backend;
    private CCIActivity cci;
    private ShadowActivity.IntentForResult sdkStart;
    private Activities_EntryActivity entry;

    @Before
    public void startIdentification() throws Exception {
        DeviceKeyStore.install();
        backend = new SdkBackend("TOKEN-1", "TOKEN-BLOCKED");
        SdkConfig.backendUrl = backend.url();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.NFC);
        cci = OnboardingTest.startFresh();
        OnboardingTest.tap(cci, R.id.germanyLayout);
        OnboardingTest.tap(cci, R.id.newAccountButton);
        CCIFragmentMimevel web = (CCIFragmentMimevel) cci.getSupportFragmentManager().findFragmentByTag("CCI");
        ((MimevelWebAppInterface) shadowOf(web.webView).getJavascriptInterface("CCI_NATIVE_ANDROID_HANDLER")).startIdNowLegitimation("TOKEN-1");
        AppRun.idle(Duration.ofSeconds(1));
        sdkStart = shadowOf(cci).getNextStartedActivityForResult();
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    /** The next activity started for a result that is of the given type; earlier others are passed over. */
    private ShadowActivity.IntentForResult entryStarts(Class<? extends Activity> type) throws InterruptedException {
        ShadowActivity.IntentForResult[] start = new ShadowActivity.IntentForResult[1];
        await(() -> {
            while (start[0] == null || !start[0].intent.getComponent().getClassName().equals(type.getName())) {
                if ((start[0] = shadowOf(entry).getNextStartedActivityForResult()) == null) {
                    return false;
                }
            }
            return true;
        });
        return start[0];
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theOverviewCheckComesFirstAndContinueOpensTheIdentificationScreenOnceAllIsChecked() throws Exception {
        IDnowSDK.setShowVideoOverviewCheck(true, app);
        entry = Robolectric.buildActivity(Activities_EntryActivity.class, sdkStart.intent).setup().get();
        ShadowActivity.IntentForResult overviewStart = entryStarts(Activities_VideoOverviewCheckActivity.class);
        Activity overview = Robolectric.buildActivity(Activities_VideoOverviewCheckActivity.class, overviewStart.intent).setup().get();
        assertTrue(AppRun.texts(overview).contains("I agree that the video call is recorded."));
        int[] rows = {de.valvidex.sdk.R.id.linLayoutIdExplanation, de.valvidex.sdk.R.id.linLayoutRecordingAgreement, de.valvidex.sdk.R.id.linLayoutApprovalExplanation};
        for (int row : rows) {
            assertFalse(overview.findViewById(de.valvidex.sdk.R.id.buttonNext).isEnabled());
            overview.findViewById(row).performClick();
        }
        overview.findViewById(de.valvidex.sdk.R.id.buttonNext).performClick();
        Intent next = shadowOf(overview).getNextStartedActivity();
        assertEquals(Activities_VideoLiveStreamActivity_Super.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(overview.isFinishing());
    }

    @Test
    public void backOnTheOverviewCheckCancels() throws Exception {
        IDnowSDK.setShowVideoOverviewCheck(true, app);
        entry = Robolectric.buildActivity(Activities_EntryActivity.class, sdkStart.intent).setup().get();
        ShadowActivity.IntentForResult overviewStart = entryStarts(Activities_VideoOverviewCheckActivity.class);
        Activities_VideoOverviewCheckActivity overview = Robolectric.buildActivity(Activities_VideoOverviewCheckActivity.class, overviewStart.intent).setup().get();
        overview.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(entry).receiveResult(overviewStart.intent, shadowOf(overview).getResultCode(), null);
        await(entry::isFinishing);
        assertEquals(3, shadowOf(entry).getResultCode());
    }

    @Test
    public void theResultScreenShowsACompletedIdentificationAndDoneReturnsSuccessWithTheToken() throws Exception {
        IDnowSDK.setShowErrorSuccessScreen(true, app);
        backend.status = "completed";
        entry = Robolectric.buildActivity(Activities_EntryActivity.class, sdkStart.intent).setup().get();
        ShadowActivity.IntentForResult identificationStart = entryStarts(Activities_VideoLiveStreamActivity_Super.class);
        Activity identification = Robolectric.buildActivity(Activities_VideoLiveStreamActivity_Super.class, identificationStart.intent).setup().get();
        await(identification::isFinishing);
        shadowOf(entry).receiveResult(identificationStart.intent, shadowOf(identification).getResultCode(), shadowOf(identification).getResultIntent());
        ShadowActivity.IntentForResult resultStart = entryStarts(Activities_ResultActivity.class);
        assertFalse(entry.isFinishing());
        Activity result = Robolectric.buildActivity(Activities_ResultActivity.class, resultStart.intent).setup().get();
        assertTrue(AppRun.texts(result).containsAll(List.of("Identification complete", "TOKEN-1")));
        result.findViewById(de.valvidex.sdk.R.id.buttonDone).performClick();
        shadowOf(entry).receiveResult(resultStart.intent, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        await(entry::isFinishing);
        assertEquals(2, shadowOf(entry).getResultCode());
        assertEquals("TOKEN-1", shadowOf(entry).getResultIntent().getStringExtra("resultDataTransactionToken"));
    }

    /** Twice: the restart keeps the app's activity as the caller for a further one. */
    @Test
    public void aCancelShownOnTheResultScreenOffersRetryWhichStartsTheIdentificationOver() throws Exception {
        IDnowSDK.setShowVideoOverviewCheck(true, app);
        IDnowSDK.setShowErrorSuccessScreen(true, app);
        for (int round = 0; round < 2; round++) {
            entry = Robolectric.buildActivity(Activities_EntryActivity.class, sdkStart.intent).setup().get();
            ShadowActivity.IntentForResult overviewStart = entryStarts(Activities_VideoOverviewCheckActivity.class);
            Activities_VideoOverviewCheckActivity overview = Robolectric.buildActivity(Activities_VideoOverviewCheckActivity.class, overviewStart.intent).setup().get();
            overview.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(entry).receiveResult(overviewStart.intent, shadowOf(overview).getResultCode(), null);
            ShadowActivity.IntentForResult resultStart = entryStarts(Activities_ResultActivity.class);
            Activity result = Robolectric.buildActivity(Activities_ResultActivity.class, resultStart.intent).setup().get();
            assertTrue(AppRun.texts(result).contains("The identification was cancelled."));
            result.findViewById(de.valvidex.sdk.R.id.buttonRetry).performClick();
            shadowOf(entry).receiveResult(resultStart.intent, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
            await(entry::isFinishing);
            sdkStart = shadowOf(cci).getNextStartedActivityForResult();
            assertEquals(Activities_EntryActivity.class.getName(), sdkStart.intent.getComponent().getClassName());
        }
    }
}
