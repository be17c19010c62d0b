/*
 * Review requests are counted through log lines the review library writes under the PlayCore tag.
 * The review test stores a login count of 8, then logs in twice. After each login it idles 19
 * seconds and expects no new request, then 2 more seconds and expects exactly one, but only after
 * the tenth login. The orientation tests differ only by the sw600dp qualifier: the tablet follows
 * the sensor's angles, the phone keeps an unspecified orientation.
 */
package de.oblelix.flatexde;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.preference.PreferenceManager;

import de.oblelix.flatexde.ui.webfiliale.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The in-app review after the counted logins, and the tablet's rotation with the sensor. Under
 * Robolectric there is no Play Store: the review library logs the request and fails it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewAndOrientationTest {

    /**
     * Counts each logged PlayCore message that mentions requestInAppReview, so the total grows by
     * one per request made in the test.
     */
    private static long reviewRequests() {
        return ShadowLog.getLogsForTag("PlayCore").stream().filter(log -> log.msg.contains("requestInAppReview")).count();
    }

    @Test
    public void theReviewIsRequestedTwentySecondsAfterTheTenthLogin() throws Exception {
        try (WebBranch webBranch = new WebBranch()) {
            // commit writes synchronously, so the count is stored before the activity starts; with
            // 8 stored, the loop's logins are the ninth and tenth.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("logins", 8).commit();
            MainActivity activity = webBranch.start();
            for (int login = 9; login <= 10; login++) {
                webBranch.logIn(activity, WebBranch.CUSTOMER, WebBranch.PASSWORD);
                webBranch.answerPage(activity, activity.loginWebView);
                activity.eventHandler.processEvent("depot");
                // After 19 seconds nothing is requested yet; 2 more, 21 in all, pass the delay.
                AppRun.idle(Duration.ofSeconds(19));
                assertEquals(0, reviewRequests());
                AppRun.idle(Duration.ofSeconds(2));
                assertEquals(login == 10 ? 1 : 0, reviewRequests());
                // Logging out lets the next pass of the loop log in again.
                activity.eventHandler.processEvent("logout");
            }
        }
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void aTabletTurnsWithTheSensor() {
        MainActivity activity = AppRun.start(MainActivity.class, new Intent());
        // On the tablet an angle of 270 leads to landscape and 180 to reverse portrait.
        activity.orientationManager.onOrientationChanged(270);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        activity.orientationManager.onOrientationChanged(180);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void aPhoneKeepsItsOrientation() {
        MainActivity activity = AppRun.start(MainActivity.class, new Intent());
        activity.orientationManager.onOrientationChanged(270);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }
}
