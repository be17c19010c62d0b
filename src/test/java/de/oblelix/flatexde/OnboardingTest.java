/*
 * Runs a fresh install from the splash screen into the CCI onboarding host and checks where each
 * region choice leads. startFresh and tap are shared helpers that OnboardingWebAppTest also uses;
 * tap idles the looper after each click so that fragment changes and started activities are
 * visible. Each choice is checked through the contract partner and CCI progress stored in
 * CoreConfig, and through the next activity started.
 */
package de.oblelix.flatexde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.dialog.CoreDialog;
import de.oblelix.awf.core.ui.cci.CCIActivity;
import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.flatexde.ui.SplashActivity;
import de.oblelix.flatexde.ui.cci.CCIFragmentMimevel;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The onboarding on a fresh install: region chooser, welcome screen, the way into the web app. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * The URL the onboarding web view loads for a new account; OnboardingWebAppTest builds the
     * auto-login URL by appending parameters to it.
     */
    static final String CCI_URL = "https://cci.example.com/de/?utm_source=examplebroker&utm_medium=app&campaignAdditional=utm_source:examplebroker,utm_medium:app";

    /**
     * CoreConfig reads its values from a context, so every assertion passes this application.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final CoreConfig config = new CoreConfig();

    /** The fresh app as the launcher starts it: the splash screen, then the onboarding host. */
    static CCIActivity startFresh() throws Exception {
        // AppRun.follow moves from the splash screen to the activity it started; the cast fails if
        // that is not the onboarding host.
        return (CCIActivity) AppRun.follow(AppRun.start(SplashActivity.class, new Intent()));
    }

    /**
     * Clicks the view with this id, then idles a second so the click's effects have run before the
     * caller checks them.
     */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRun.idle(Duration.ofSeconds(1));
    }

    /**
     * Leaving onboarding means starting MainActivity and finishing the onboarding host, so Back
     * does not return to it.
     */
    private void assertLeadsToMainApp(Activity activity) {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNetherlandsLeadStraightToTheMainApp() throws Exception {
        CCIActivity cci = startFresh();
        // The Netherlands skip the welcome step: the progress goes straight to DONE.
        tap(cci, R.id.netherlandsLayout);

        assertEquals("contract_mimevel_nl", config.getContractPartner(app));
        assertEquals(CoreConfig.CCI.DONE, config.getCCIProgress(app));
        assertLeadsToMainApp(cci);
    }

    @Test
    public void germanyShowsTheWelcomeWhoseLoginLeadsToTheMainApp() throws Exception {
        CCIActivity cci = startFresh();
        // Germany stops at WELCOME until the login button is tapped.
        tap(cci, R.id.germanyLayout);

        assertEquals("contract_mimevel_de", config.getContractPartner(app));
        assertEquals(CoreConfig.CCI.WELCOME, config.getCCIProgress(app));
        tap(cci, R.id.loginButton);
        assertEquals(CoreConfig.CCI.DONE, config.getCCIProgress(app));
        assertLeadsToMainApp(cci);
    }

    @Test
    public void newAccountWithoutNetworkOffersTryAgainThenOpensTheWebApp() throws Exception {
        CCIActivity cci = startFresh();
        tap(cci, R.id.germanyLayout);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The current network info is kept so it can be put back before the retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the app sees no connection and shows the network error instead of
        // the web app.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(cci, R.id.newAccountButton);

        CoreDialog dialog = (CoreDialog) cci.getSupportFragmentManager().findFragmentByTag("Dialog");
        assertEquals(app.getString(R.string.network_error_message), dialog.message);
        // The network is restored before the positive button is tapped, so the retry finds a
        // connection and loads CCI_URL.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle(Duration.ofSeconds(1));

        // The web app is the fragment tagged "CCI"; the shadow's last loaded URL shows what it
        // opened.
        CCIFragmentMimevel web = (CCIFragmentMimevel) cci.getSupportFragmentManager().findFragmentByTag("CCI");
        assertEquals(CCI_URL, shadowOf(web.webView).getLastLoadedUrl());
    }
}
