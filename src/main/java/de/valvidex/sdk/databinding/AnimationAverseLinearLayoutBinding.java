/*
 * Wraps a merge-style layout whose children are inflated straight into a parent that the caller
 * supplies, so the binding's root is that parent and no child views are exposed. inflate requires
 * a parent and attaches to it; bind only checks for null and wraps the given view.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.valvidex.sdk.R;

public final class AnimationAverseLinearLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public AnimationAverseLinearLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationAverseLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the children land inside it and the parent,
    // not a new view, is the root.
    inflater.inflate(R.layout.view_animation_averse_linear_layout, parent);
    return new AnimationAverseLinearLayoutBinding(parent);
  }

  @NonNull
  public static AnimationAverseLinearLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AnimationAverseLinearLayoutBinding(rootView);
  }
}
