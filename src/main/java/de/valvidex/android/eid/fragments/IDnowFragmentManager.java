package de.valvidex.android.eid.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.valvidex.android.eid.R;
import de.valvidex.android.eid.eIDActivity;

/**
 * Shows and hides the eID screen's fragments by class: one instance per class, tagged with its
 * simple name, in the screen's R.id.activity_eid.
 */
public class IDnowFragmentManager {

    public static void showFragment(eIDActivity activity, Class<? extends Fragment> fragmentClass) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(fragmentClass.getSimpleName());
        if (fragment == null) {
            manager.beginTransaction().add(R.id.activity_eid, fragmentClass, null, fragmentClass.getSimpleName()).commitAllowingStateLoss();
        } else {
            manager.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Does nothing when no fragment of this class was shown.
     */
    public static void hideFragment(eIDActivity activity, Class<? extends Fragment> fragmentClass) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(fragmentClass.getSimpleName());
        if (fragment != null) {
            manager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }
}
