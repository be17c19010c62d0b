/*
 * Builds one WaitScreenFragment per WaitPage constant, indexed by position, so the page count
 * follows the enum. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed
 * and the others stay started.
 */
package de.valvidex.sdk.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import de.valvidex.sdk.WaitScreenFragment;
import de.valvidex.sdk.util.WaitPage;

/**
 * One WaitScreenFragment for each wait page, in order.
 */
public class WaitPagerAdapter extends FragmentStatePagerAdapter {

    public WaitPagerAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return WaitScreenFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return WaitPage.values().length;
    }
}
