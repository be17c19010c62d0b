/*
 * These tests open the settings screen the way the app does, then check what each preference does
 * to stored config, cookies, started activities and the main screen. startApp stores a contract
 * partner, starts the splash activity and follows it to the main activity, with a WebBranch
 * session for logins. openSettings clicks a control, follows to the settings activity and returns
 * its fragment; PushTest uses it as well. tap clicks a preference and returns the activity it
 * started, or null. tearDown closes the session only if a test created one, because the onboarding
 * test starts none.
 */
package de.oblelix.flatexde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.aboutlibraries.ui.LibsActivity;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.ui.cci.CCIActivity;
import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.awf.core.ui.settings.SettingsActivity;
import de.oblelix.flatexde.ui.SplashActivity;
import de.oblelix.flatexde.ui.settings.ConfirmContractDialog;
import de.oblelix.flatexde.ui.settings.SettingsFragment;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen, opened as the app opens it: from the login screen or from onboarding. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private WebBranch webBranch;

    @After
    public void tearDown() {
        if (webBranch != null) {
            webBranch.close();
        }
    }

    /** The app started by the system with the contract partner the region chooser stored. */
    private MainActivity startApp(String contractPartner) throws Exception {
        webBranch = new WebBranch();
        // Stored before the splash starts, since the screen the splash leads to depends on the
        // stored partner.
        new CoreConfig().setContractPartner(app, contractPartner);
        return (MainActivity) AppRun.follow(AppRun.start(SplashActivity.class, new Intent()));
    }

    /** Taps the control that opens the settings and returns the settings screen's fragment. */
    static SettingsFragment openSettings(Activity from, View control) throws Exception {
        control.performClick();
        // follow returns the activity the click started; the settings fragment sits in its
        // fragment_container.
        SettingsActivity settings = (SettingsActivity) AppRun.follow(from);
        return (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static Intent tap(SettingsFragment settings, String key) {
        settings.findPreference(key).performClick();
        AppRun.idle(Duration.ofSeconds(1));
        // getNextStartedActivity consumes the intent, so each call sees only what this tap
        // started.
        return shadowOf(settings.requireActivity()).getNextStartedActivity();
    }

    /** The texts of the licences screen, scrolled through once AboutLibraries has read the libraries in the background. */
    private static Set<String> listedLicences(LibsActivity licences) throws Exception {
        // The libraries are read in the background, so the loop waits up to ten seconds of wall
        // time for CCTZ to appear, idling the main looper and sleeping so that work can finish.
        long end = System.currentTimeMillis() + 10_000;
        while (!AppRun.texts(licences).contains("CCTZ") && System.currentTimeMillis() < end) {
            AppRun.idle(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        RecyclerView list = licences.findViewById(com.mikepenz.aboutlibraries.R.id.cardListView);
        Set<String> listed = new LinkedHashSet<>();
        // The list only binds rows on screen, so each position is scrolled to and the texts are
        // collected after each step; the LinkedHashSet drops repeats and keeps first-seen order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.idle(Duration.ofMillis(100));
            listed.addAll(AppRun.texts(licences));
        }
        return listed;
    }

    @Test
    public void theItemsDoWhatTheySay() throws Exception {
        MainActivity main = startApp("contract_mimevel_nl");
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        // A cookie is set so clearing the cache has something to remove; afterwards it is gone and
        // the item is disabled.
        CookieManager.getInstance().setCookie(webBranch.server.url(), "session=1");
        SettingsFragment settings = openSettings(main, main.infoSettingsText);

        tap(settings, "automatic_login");
        assertFalse(new CoreConfig().automaticLoginActive(app));
        tap(settings, "clear_cache");
        assertNull(CookieManager.getInstance().getCookie(webBranch.server.url()));
        assertFalse(settings.findPreference("clear_cache").isEnabled());
        Intent licences = tap(settings, "show_license_info");
        assertEquals(LibsActivity.class.getName(), licences.getComponent().getClassName());
        // The licences intent is started as the system would run it, then read through
        // listedLicences.
        Set<String> listed = listedLicences(AppRun.start(LibsActivity.class, licences));
        assertTrue(listed.toString(), listed.containsAll(List.of("CCTZ", "darts-clone", "Proxima Nova", "Simple Line Icons")));
        assertTrue(listed.toString(), listed.containsAll(List.of("BSD 2-Clause License", "Mark Simonson Studio Font License")));
        Intent imprint = tap(settings, "imprint");
        assertEquals(Intent.ACTION_VIEW, imprint.getAction());
        // With the nl contract partner, the imprint and privacy items open the nl pages.
        assertEquals("https://www.example.com/nl/imprint", imprint.getDataString());
        assertEquals("https://www.example.com/nl/privacy", tap(settings, "data_protection").getDataString());
    }

    @Test
    public void changingTheContractWipesTheSettingsAndLeadsToTheRegionChooser() throws Exception {
        MainActivity main = startApp("contract_mimevel_de");
        SettingsFragment settings = openSettings(main, main.infoSettingsText);
        tap(settings, "change_contract");
        // The confirmation is a dialog fragment tagged CONFIRM_CONTRACT, and its positive button
        // confirms.
        ConfirmContractDialog confirm = (ConfirmContractDialog) settings.getParentFragmentManager().findFragmentByTag("CONFIRM_CONTRACT");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle(Duration.ofSeconds(1));

        // Confirming finishes settings, removes contract_partner from the default preferences and
        // empties the preference file named after the partner.
        assertTrue(settings.requireActivity().isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("contract_partner"));
        assertTrue(app.getSharedPreferences("contract_mimevel_de", Context.MODE_PRIVATE).getAll().isEmpty());
        // The main activity then finishes too and leads to the region chooser.
        Activity next = AppRun.follow(main);
        assertTrue(main.isFinishing());
        assertEquals(View.VISIBLE, next.findViewById(R.id.netherlandsLayout).getVisibility());
    }

    @Test
    public void closingTheAccountGoesWithTheNextLogin() throws Exception {
        MainActivity main = startApp("contract_mimevel_de");
        SettingsFragment settings = openSettings(main, main.infoSettingsText);
        tap(settings, "close_account");
        // The settings close at once; closing the account is only sent with the next login.
        assertTrue(settings.requireActivity().isFinishing());

        webBranch.logIn(main, WebBranch.CUSTOMER, WebBranch.PASSWORD);
        webBranch.answerPage(main, main.loginWebView);
        // The first request the server saw is the login, and it carries action=closeAccount.
        assertTrue(webBranch.server.requests.get(0).startsWith("/login?"));
        assertTrue(webBranch.server.requests.get(0).contains("&action=closeAccount"));
    }

    @Test
    public void onlyTestEnvironmentsAreTakenAndTheLoginFollowsThem() throws Exception {
        MainActivity main = startApp("contract_mimevel_de");
        SettingsFragment settings = openSettings(main, main.infoSettingsText);
        EditTextPreference diagnostic = settings.findPreference("failure_diagnostic");
        TextView env = main.findViewById(R.id.env);

        // A value without the test: prefix is not kept: the stored diagnostic value stays empty
        // and no environment label shows.
        diagnostic.setText("abc");
        assertEquals("", new CoreConfig().getDiagnosticValue(app));
        assertEquals("", env.getText().toString());
        // test:dit together with beta program 2 labels the login screen DIT BETA 2 and sends the
        // login to the dit host.
        diagnostic.setText("test:dit");
        ((EditTextPreference) settings.findPreference("beta_program")).setText("2");
        assertEquals("DIT BETA 2", env.getText().toString());

        webBranch.logIn(main, WebBranch.CUSTOMER, WebBranch.PASSWORD);
        assertTrue(webBranch.lastUrl(main.loginWebView).startsWith("https://dit.example.com/de/"));
    }

    @Test
    public void theEnvironmentShowsInTheOnboardingActionBar() throws Exception {
        // Without a stored partner the splash leads to onboarding, whose own settings button opens
        // the same settings screen.
        Activity cci = AppRun.follow(AppRun.start(SplashActivity.class, new Intent()));
        SettingsFragment settings = openSettings(cci, cci.findViewById(R.id.settings_button));
        ((EditTextPreference) settings.findPreference("failure_diagnostic")).setText("test:uat");

        assertTrue(cci instanceof CCIActivity);
        assertEquals("UAT", ((TextView) cci.findViewById(R.id.env)).getText().toString());
    }
}
