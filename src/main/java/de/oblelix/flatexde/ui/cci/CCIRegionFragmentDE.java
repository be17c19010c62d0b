package de.oblelix.flatexde.ui.cci;

import android.app.Activity;
import android.content.Intent;

import de.oblelix.awf.core.ui.cci.CCIRegionFragment;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;

/**
 * The app's region chooser: a contract chosen without onboarding (the Netherlands) leads straight
 * to the login of the main app.
 */
public class CCIRegionFragmentDE extends CCIRegionFragment {

    @Override
    public void onContractChosen() {
        Activity hostActivity = getActivity();
        if (hostActivity == null) {
            return;
        }
        hostActivity.startActivity(new Intent(hostActivity, MainActivity.class));
        hostActivity.finish();
    }
}
