/*
 * Wraps the complete-identification layout in typed fields: a LinearLayout root, two text views
 * and a progress bar. inflate builds the tree from the layout resource and hands the root to bind,
 * which must find all three children by id before the private constructor runs. A missing child
 * makes bind throw a NullPointerException naming it, so no instance is built with a gap.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R_2;

public final class ViewCompleteIdentificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completeViDesc;

  @NonNull
  public final TextView completeViText;

  @NonNull
  public final ProgressBar progressBarCompleted;

  private ViewCompleteIdentificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completeViDesc, @NonNull TextView completeViText,
      @NonNull ProgressBar progressBarCompleted) {
    this.rootView = rootView;
    this.completeViDesc = completeViDesc;
    this.completeViText = completeViText;
    this.progressBarCompleted = progressBarCompleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompleteIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompleteIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means the method always returns the layout's root,
    // even when it is attached.
    View root = inflater.inflate(R_2.layout.view_complete_identification, parent, false);
    // Only reached with a non-null parent; a null parent here fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompleteIdentificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The block stops at the first child not found; later ids are not checked, so a layout missing
    // several views reports only the earliest in this order.
    missingId: {
      id = R_2.id.complete_vi_desc;
      TextView completeViDesc = ViewBindings.findChildViewById(rootView, id);
      if (completeViDesc == null) {
        break missingId;
      }

      id = R_2.id.complete_vi_text;
      TextView completeViText = ViewBindings.findChildViewById(rootView, id);
      if (completeViText == null) {
        break missingId;
      }

      id = R_2.id.progressBarCompleted;
      ProgressBar progressBarCompleted = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCompleted == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewCompleteIdentificationBinding((LinearLayout) rootView, completeViDesc,
          completeViText, progressBarCompleted);
    }
    // Example: with both text views present and the progress bar missing, id is
    // R_2.id.progressBarCompleted when the loop exits, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
