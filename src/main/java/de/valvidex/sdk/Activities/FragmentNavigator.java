/*
 * Shows fragments in the live-stream activity and tags each one with its class's simple name, so a
 * later request for the same class finds and reuses that instance instead of creating another. The
 * three shorter entry points each fill in defaults and pass the call down. The defaults are no
 * arguments, then back stack on with no animations, then the list container. All of them end in
 * showFragmentInContainer. A new fragment is built through its no-argument constructor. An
 * existing one has its arguments replaced and is shown again. removeFragmentByClass looks up the
 * same tag to take a fragment out.
 */
package de.valvidex.sdk.Activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.valvidex.sdk.R;

public class FragmentNavigator {
  public static void showFragmentWithoutArgs(
          Activities_VideoLiveStreamActivity_Super context, Class<? extends Fragment> fragmentClass) {
    showFragment(context, fragmentClass, null);
  }

  public static void showFragment(
          Activities_VideoLiveStreamActivity_Super context, Class<? extends Fragment> fragmentClass, Bundle args) {
    showFragmentWithOptions(context, fragmentClass, args, true, 0, 0);
  }

  public static void showFragmentWithOptions(
          Activities_VideoLiveStreamActivity_Super context, Class<? extends Fragment> fragmentClass, Bundle args, boolean addToBackStack, int enterAnim, int exitAnim) {
    showFragmentInContainer(context, R.id.listFragment, fragmentClass, args, addToBackStack, enterAnim, exitAnim);
  }

  public static void showFragmentInContainer(
          Activities_VideoLiveStreamActivity_Super context, int containerViewId, Class<? extends Fragment> fragmentClass, Bundle args, boolean addToBackStack, int enterAnim, int exitAnim) {
    FragmentManager fragmentManager = context.getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // Two classes with the same simple name in different packages share one tag, so each would
    // find the other's fragment.
    String name = fragmentClass.getSimpleName();
    Fragment fragmentByTag = fragmentManager.findFragmentByTag(name);
    if (fragmentByTag == null) {
      // A custom animation is set only when both resource IDs are positive; the 0 passed down from
      // showFragment leaves the default transition.
      if (enterAnim > 0 && exitAnim > 0) {
        fragmentTransaction.setCustomAnimations(enterAnim, exitAnim);
      }
      try {
        // Needs a public no-argument constructor; any failure here, including reflection errors,
        // is rethrown wrapped in a RuntimeException.
        Fragment fragment = fragmentClass.newInstance();
        if (args != null) fragment.setArguments(args);
        // With addToBackStack the fragment is added over the current content and recorded under
        // its own name. Otherwise it replaces the container's content and is still recorded on the
        // back stack, under the fixed name fragment.
        if (addToBackStack) {
          fragmentTransaction.add(containerViewId, fragment, name).addToBackStack(name).commitAllowingStateLoss();
        } else {
          fragmentTransaction.replace(containerViewId, fragment, name).addToBackStack("fragment").commitAllowingStateLoss();
        }
      } catch (Throwable e) {
        throw new RuntimeException(e);
      }
    } else {
      //If some parameters are given, update them
      if(args != null) {
        // Arguments are replaced inside an existing bundle. A fragment that has none gets the new
        // arguments.
        if(fragmentByTag.getArguments() != null) {
          fragmentByTag.getArguments().clear();
          fragmentByTag.getArguments().putAll(args);
        } else {
          fragmentByTag.setArguments(args);
        }
      } else {
        //We have only to remove the currently given arguments
        if(fragmentByTag.getArguments() != null) {
          fragmentByTag.getArguments().clear();
        }
      }

      // For a reused fragment, the flag chooses between removing and re-adding it in the
      // container, or replacing the container's content with it and recording that under the name
      // fragment.
      if (addToBackStack) {
        fragmentTransaction.remove(fragmentByTag).setTransition(FragmentTransaction.TRANSIT_NONE).commitNowAllowingStateLoss();
        if (enterAnim > 0 && exitAnim > 0) {
          fragmentTransaction.setCustomAnimations(enterAnim, exitAnim);
        }
        fragmentTransaction.add(containerViewId, fragmentByTag, name).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
      } else {
        if (enterAnim > 0 && exitAnim > 0) {
          fragmentTransaction.setCustomAnimations(enterAnim, exitAnim);
        }
        fragmentTransaction.replace(containerViewId, fragmentByTag, name).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).addToBackStack("fragment").commitAllowingStateLoss();
      }
    }
  }

  public static void removeFragmentByClass(
          Activities_VideoLiveStreamActivity_Super context, Class<? extends Fragment> fragmentClass) {
    String name = fragmentClass.getSimpleName();
    FragmentManager fragmentManager = context.getSupportFragmentManager();
    Fragment fragmentByTag = fragmentManager.findFragmentByTag(name);
    // Does nothing when no fragment carries this class's tag; the removal may be committed even
    // after the activity has saved its state.
    if (fragmentByTag != null) {
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.remove(fragmentByTag).commitAllowingStateLoss();
    }
  }
}
