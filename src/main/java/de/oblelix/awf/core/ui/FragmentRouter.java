package de.oblelix.awf.core.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.ui.cci.CCIFragment;
import de.oblelix.awf.core.ui.cci.CCIWelcomeFragment;
import de.oblelix.awf.core.ui.settings.SettingsFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The FragmentRouter for the AWF module. Handles add, remove, request and the display target
 * fragment in the AWF module. Feel free to add more fragments to the enum, the router will take
 * care of the swapping.
 */
public class FragmentRouter {

    /**
     * Registered fragment classes by tag.
     */
    public static Map<FragmentRouter.Tag, Class> fragmentClasses = new HashMap<>();

    static {
        register(Tag.SETTINGS, SettingsFragment.class);
        register(Tag.CCI_WELCOME, CCIWelcomeFragment.class);
        register(Tag.CCI, CCIFragment.class);
    }

    /**
     * Uses the shared R.id.fragment_container, so the host layout must contain a view with that
     * id.
     */
    public static Fragment add(FragmentManager fragmentManager, Tag tag, Bundle args, boolean addToBackStack) {
        return add(R.id.fragment_container, fragmentManager, tag, args,addToBackStack);
    }
    public static void replace(FragmentManager fragmentManager, Tag tag) {
        replace(fragmentManager, tag, null, false);
    }

    public static Fragment add(int containerId, FragmentManager fragmentManager, Tag tag, Bundle args, boolean addToBackStack) {
        final Fragment fragmentToReplace;

        try {
            // Needs a public no-argument constructor. A tag with no registered class, or any
            // failure here, returns null and commits no transaction.
            fragmentToReplace = (Fragment) FragmentRouter.get(tag).newInstance();
            fragmentToReplace.setArguments(args);
        } catch (Exception e) {

            return null;
        }

        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right,
                R.anim.fade_in,
                R.anim.fade_out);
        // For this enum String.valueOf(tag) equals tag.name(), so lookups by either form find the
        // fragment.
        fragmentTransaction.add(containerId, fragmentToReplace, String.valueOf(tag));
        if (addToBackStack) {
            // A back stack entry named after the tag, unlike replace(), which leaves the entry
            // unnamed.
            fragmentTransaction.addToBackStack(tag.name());
        }

        // commit() is asynchronous. The returned fragment is not attached yet when this method
        // returns.
        fragmentTransaction.commit();
        return fragmentToReplace;
    }

    public static void replace(FragmentManager fragmentManager, Tag tag, Bundle args) {
        replace(fragmentManager, tag, args, false);
    }
    public static void replace(FragmentManager fragmentManager, Tag tag, Bundle args, boolean addToBackStack) {
        final Fragment fragmentToReplace;

        try {
            fragmentToReplace = (Fragment) FragmentRouter.get(tag).newInstance();
            fragmentToReplace.setArguments(args);
        } catch (Exception e) {

            return;
        }

        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right,
                R.anim.fade_in,
                R.anim.fade_out);
        // Replace removes every fragment currently in the container, not only one with the same
        // tag.
        fragmentTransaction.replace(R.id.fragment_container, fragmentToReplace, String.valueOf(tag));
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }

        fragmentTransaction.commit();
    }

    /**
     * Unregister all the fragments.
     */
    public static void clear() {
        // Also drops the defaults from the static block. Every add, replace and newInstance call
        // then does nothing or returns null until tags are registered again.
        fragmentClasses.clear();
    }

    /**
     * Retrieves a fragment class for a tag.
     *
     * @param tag fragments tag
     * @return associated fragment class
     */
    public static Class get(FragmentRouter.Tag tag) {
        return fragmentClasses.get(tag);
    }

    public static Fragment getInstance(FragmentManager fragmentManager, FragmentRouter.Tag tag) {
        // Null when no fragment with this tag is in the manager.
        return fragmentManager.findFragmentByTag(String.valueOf(tag));
    }

    public static Fragment newInstance(Tag tag, Bundle args) {
        try {
            Fragment fragment = (Fragment) FragmentRouter.get(tag).newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Register a the fragment class for a given tag.
     * Override existing elements for the same tag.
     *
     * @param tag           associated fragment tag
     * @param fragmentClass fragment class to be registered
     */
    public static void register(Tag tag, Class fragmentClass) {
        // Registering a tag a second time replaces the earlier class.
        fragmentClasses.put(tag, fragmentClass);
    }

    /**
     * Removes the fragment with the given tag and pops the back stack.
     */
    public static void remove(FragmentManager fragmentManager, Tag tag) {
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Lookup by name matches the tag string used by add() and replace().
        Fragment fragmentToReplace = fragmentManager.findFragmentByTag(tag.name());

        if (fragmentToReplace != null) {
            fragmentTransaction.remove(fragmentToReplace);
        }
        fragmentTransaction.commit();
        // Pops the topmost back stack entry, whatever its tag, and does so asynchronously.
        fragmentManager.popBackStack();
    }

    /**
     * Enum to be used to reference the registered {@link Fragment}.
     */
    public enum Tag {

        /**
         * Settings screen
         */
        SETTINGS,

        /**
         * Welcome screen in contract flow
         */
        CCI_WELCOME,

        /**
         * Contract screen in contract flow
         */
        CCI_CONTRACT,

        /**
         * Content of contract flow
         */
        CCI;

        /**
         * Returns all tags.
         *
         * @return
         *     Tag[].
         */
        public static Tag[] allTags() {
            // Same order as the declarations; a new constant has to be added here as well.
            return new Tag[]{ SETTINGS, CCI_WELCOME, CCI_CONTRACT, CCI };
        }
    }
}
