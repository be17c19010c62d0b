/*
 * Runs the app from the splash screen into MainActivity for a returning user who has no contract
 * partner stored. It checks that the contract dialog and the blurred root view appear, then picks
 * the second list entry. After that choice, the stored partner must change from the de default to
 * the chosen one, the blur must be gone, and the environment link read from preferences must still
 * hold. Onboarding in CCIActivity must be the next activity started.
 */
package de.oblelix.flatexde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.ui.cci.CCIActivity;
import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.flatexde.ui.SplashActivity;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The contract chooser that MainActivity shows while no contract partner has been chosen. */
@RunWith(RobolectricTestRunner.class)
public class ContractDialogTest {

    @Test
    public void withoutAContractPartnerTheChosenOneIsStoredAndOnboardingStarts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Only the link string is compared later; the environment is put in place through the
        // failure_diagnostic preference below.
        String environment = "test:url:http://127.0.0.1:9/";
        // A user who has logged in before, with no contract partner stored.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("failure_diagnostic", environment).putInt("logins", 3).commit();
        // AppRun.follow is expected to end in MainActivity, which is why the cast is here; a
        // ClassCastException means the splash screen went somewhere else.
        MainActivity activity = (MainActivity) AppRun.follow(AppRun.start(SplashActivity.class, new Intent()));

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CONTRACT_DIALOG");
        assertNotNull(dialog);
        ViewGroup rootView = activity.findViewById(R.id.rootView);
        assertNotNull(rootView.findViewWithTag("Blurry"));
        // Even while the dialog is waiting for a choice, getContractPartner already returns the de
        // partner, so an unchosen partner reads as this default.
        assertEquals("contract_mimevel_de", new CoreConfig().getContractPartner(app));

        ListView contracts = dialog.getDialog().findViewById(R.id.listView1);
        // Position 1 is the second entry, which the assertion below ties to the nl partner.
        shadowOf(contracts).performItemClick(1);
        // Lets the dialog's dismissal and the work that follows run on the main looper before the
        // results are checked.
        AppRun.idle(java.time.Duration.ofSeconds(1));

        assertEquals("contract_mimevel_nl", new CoreConfig().getContractPartner(app));
        assertNull(rootView.findViewWithTag("Blurry"));
        assertEquals("http://127.0.0.1:9/", activity.environment.getLink(app));
        assertEquals(CCIActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
