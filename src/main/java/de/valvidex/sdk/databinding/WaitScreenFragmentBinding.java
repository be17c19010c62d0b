/*
 * Binds the view_wait_screen_fragment layout: a ConstraintLayout root holding a
 * LottieAnimationView, a TextView and a ProgressBar. Both inflate overloads end in bind, which can
 * also be called with an existing root. bind resolves the three children in order and builds the
 * instance only when all exist.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;

public final class WaitScreenFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView waitFragmentAnimation;

  @NonNull
  public final TextView waitFragmentDescription;

  @NonNull
  public final ProgressBar waitProgressBar;

  public WaitScreenFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView waitFragmentAnimation,
      @NonNull TextView waitFragmentDescription, @NonNull ProgressBar waitProgressBar) {
    this.rootView = rootView;
    this.waitFragmentAnimation = waitFragmentAnimation;
    this.waitFragmentDescription = waitFragmentDescription;
    this.waitProgressBar = waitProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout parameters. The root is attached by
    // hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_wait_screen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitScreenFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the missing view's id.
    // getResourceName below turns it into a readable name for the NullPointerException.
    missingId: {
      id = R.id.wait_fragment_animation;
      LottieAnimationView waitFragmentAnimation = ViewBindings.findChildViewById(rootView, id);
      if (waitFragmentAnimation == null) {
        break missingId;
      }

      id = R.id.wait_fragment_description;
      TextView waitFragmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (waitFragmentDescription == null) {
        break missingId;
      }

      id = R.id.wait_progress_bar;
      ProgressBar waitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (waitProgressBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: animation, description, then progress bar. The
      // cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new WaitScreenFragmentBinding((ConstraintLayout) rootView, waitFragmentAnimation,
          waitFragmentDescription, waitProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
