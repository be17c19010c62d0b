/*
 * Binds the rerouting layout to five typed child views. inflate builds R_2.layout.view_rerouting
 * and adds it to a parent if asked. bind looks up each view below the root by id and throws a
 * NullPointerException naming the first one that is missing. All fields are final and set once, so
 * the binding shows the tree as it was when bind ran.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R_2;

public final class ViewReroutingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cancelRerouting;

  /**
   * continueRerouting only needs a TextView or subclass, while tryRerouting must be a Button. A
   * view of an unrelated class under either id makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView continueRerouting;

  @NonNull
  public final TextView descRerouting;

  @NonNull
  public final TextView titleRerouting;

  @NonNull
  public final Button tryRerouting;

  private ViewReroutingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton cancelRerouting, @NonNull TextView continueRerouting,
      @NonNull TextView descRerouting, @NonNull TextView titleRerouting,
      @NonNull Button tryRerouting) {
    this.rootView = rootView;
    this.cancelRerouting = cancelRerouting;
    this.continueRerouting = continueRerouting;
    this.descRerouting = descRerouting;
    this.titleRerouting = titleRerouting;
    this.tryRerouting = tryRerouting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReroutingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added after inflation and
   * before bind, so if a view is missing it stays attached while the call throws.
   */
  @NonNull
  public static ViewReroutingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.view_rerouting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReroutingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. With cancelRerouting and continueRerouting present and
      // descRerouting absent, id ends as R_2.id.descRerouting, and only that view is reported.
      id = R_2.id.cancelRerouting;
      ImageButton cancelRerouting = ViewBindings.findChildViewById(rootView, id);
      if (cancelRerouting == null) {
        break missingId;
      }

      id = R_2.id.continueRerouting;
      TextView continueRerouting = ViewBindings.findChildViewById(rootView, id);
      if (continueRerouting == null) {
        break missingId;
      }

      id = R_2.id.descRerouting;
      TextView descRerouting = ViewBindings.findChildViewById(rootView, id);
      if (descRerouting == null) {
        break missingId;
      }

      id = R_2.id.titleRerouting;
      TextView titleRerouting = ViewBindings.findChildViewById(rootView, id);
      if (titleRerouting == null) {
        break missingId;
      }

      id = R_2.id.tryRerouting;
      Button tryRerouting = ViewBindings.findChildViewById(rootView, id);
      if (tryRerouting == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this is checked only here, after all five lookups
      // succeed.
      return new ViewReroutingBinding((LinearLayout) rootView, cancelRerouting, continueRerouting,
          descRerouting, titleRerouting, tryRerouting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
