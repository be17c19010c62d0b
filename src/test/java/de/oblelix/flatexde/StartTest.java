/*
 * These tests cover the app's start at a fixed phone configuration, with native graphics so that
 * screenshots are drawn. startApp starts the splash activity and follows it to the next screen. It
 * prints the screen's class and texts, writes a screenshot to the given path, and returns the
 * screen for the caller's checks. Which screen appears depends on the contract partner stored in
 * default preferences beforehand, or on none for a fresh install. Other tests check that a
 * recreated splash still leads on once, that an empty custom URL setting still reaches the login,
 * and that touch paths through onboarding reach usable screens.
 */
package de.oblelix.flatexde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.preference.PreferenceManager;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.ui.cci.CCIActivity;
import de.oblelix.awf.core.ui.settings.SettingsActivity;
import de.oblelix.flatexde.ui.SplashActivity;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, as the README's start command runs it: the launcher activity followed to the
 * screen it leads to, whose texts are printed and whose screenshot is written under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-w360dp-h640dp-xhdpi")
public class StartTest {

    private Activity startApp(String screenshot) throws Exception {
        Activity splash = AppRun.start(SplashActivity.class, new Intent());
        Activity screen = AppRun.follow(splash);
        assertNotNull("the splash screen leads on", screen);
        List<String> texts = AppRun.texts(screen);
        System.out.println("Screen: " + screen.getClass().getName());
        texts.forEach(text -> System.out.println("  " + text));
        // The screenshot is written before the caller's assertions run, so a failing test still
        // leaves its picture.
        AppRun.screenshot(screen, screenshot);
        System.out.println("Screenshot: " + screenshot);
        return screen;
    }

    @Test
    public void freshInstallShowsTheRegionChooser() throws Exception {
        Activity screen = startApp("target/start.png");
        assertTrue(screen instanceof CCIActivity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.netherlandsLayout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.germanyLayout).getVisibility());
    }

    @Test
    public void storedContractPartnerShowsTheLoginForm() throws Exception {
        // commit rather than apply, so the partner is stored before the splash reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("contract_partner", "contract_mimevel_de").commit();
        Activity screen = startApp("target/start-login.png");
        assertTrue(screen instanceof MainActivity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.frame_login_view).getVisibility());
        assertTrue(screen.findViewById(R.id.customer_input).isShown());
        assertTrue(screen.findViewById(R.id.password_input).isShown());
    }

    @Test
    public void aSplashRecreatedAtOnceLeadsOnOnce() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Recreated right after setup, the splash still leads on once: there is one next-started
        // intent, and a second read is null.
        splash.recreate();
        AppRun.idle(Duration.ofSeconds(2));
        assertNotNull(shadowOf(splash.get()).getNextStartedActivity());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void aCustomUrlSettingWithoutUrlStartsWithProduction() throws Exception {
        // test:url: has nothing after its prefix; the app must still start with production and
        // show the login form.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("contract_partner", "contract_mimevel_de").putString("failure_diagnostic", "test:url:").commit();
        Activity screen = AppRun.follow(AppRun.start(SplashActivity.class, new Intent()));
        assertTrue(screen instanceof MainActivity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.frame_login_view).getVisibility());
    }

    /** The ways in from the start, taken by touch on a phone of 360 by 740 dp: each screen on the way can be used. */
    @Test
    @Config(qualifiers = "en-w360dp-h740dp-xhdpi")
    public void eachWayInFromTheStartIsTakenByTouch() throws Exception {
        CCIActivity cci = (CCIActivity) AppRun.follow(AppRun.start(SplashActivity.class, new Intent()));
        AppRun.assertUsable(cci);
        AppRun.touch(cci, cci.findViewById(R.id.germanyLayout));
        AppRun.assertUsable(cci);
        // The settings button starts SettingsActivity; the touches that follow still go to the
        // onboarding activity.
        AppRun.touch(cci, cci.findViewById(R.id.settings_button));
        assertTrue(AppRun.follow(cci) instanceof SettingsActivity);
        // The new-account button shows a fragment tagged CCI inside the same activity instead of
        // starting one.
        AppRun.touch(cci, cci.findViewById(R.id.newAccountButton));
        assertNotNull(cci.getSupportFragmentManager().findFragmentByTag("CCI"));
        AppRun.assertUsable(cci);
        // Opened again, the app asks for the region again; its welcome screen's login leads to the login form.
        cci = (CCIActivity) AppRun.follow(AppRun.start(SplashActivity.class, new Intent()));
        AppRun.touch(cci, cci.findViewById(R.id.germanyLayout));
        // On the welcome screen, login leads to the main activity with its login form.
        AppRun.touch(cci, cci.findViewById(R.id.loginButton));
        Activity main = AppRun.follow(cci);
        assertTrue(main instanceof MainActivity);
        AppRun.assertUsable(main);
        // From the login form, the second info text also opens the settings.
        AppRun.touch(main, main.findViewById(R.id.info2SettingsTV));
        Activity settings = AppRun.follow(main);
        assertTrue(settings instanceof SettingsActivity);
        AppRun.assertUsable(settings);
    }
}
