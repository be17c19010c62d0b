/*
 * Wraps the checkbox element layout in typed view references. inflate builds the tree from the
 * layout resource and hands its root to bind, which finds an image view, a text view and a
 * guideline by id and stores them with the ConstraintLayout root. The private constructor runs
 * only after all three lookups succeed, so every instance holds non-null views.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R_2;

public final class ViewCheckboxElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eSigningCheckMark;

  @NonNull
  public final TextView eSigningCheckTextView;

  /**
   * A Guideline is a ConstraintLayout positioning helper, not a drawn view, yet bind requires it
   * just like the two visible children.
   */
  @NonNull
  public final Guideline twentyPercentMark;

  private ViewCheckboxElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView eSigningCheckMark, @NonNull TextView eSigningCheckTextView,
      @NonNull Guideline twentyPercentMark) {
    this.rootView = rootView;
    this.eSigningCheckMark = eSigningCheckMark;
    this.eSigningCheckTextView = eSigningCheckTextView;
    this.twentyPercentMark = twentyPercentMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckboxElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckboxElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout's own root, not the
    // parent; the parent still supplies layout params, and attaching is left to addView below.
    View root = inflater.inflate(R_2.layout.view_checkbox_element, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckboxElementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R_2.id.eSigningCheckMark;
      // The result is cast to the declared type, so a view with this id that is not an ImageView
      // throws ClassCastException instead of reaching the missing-view error.
      ImageView eSigningCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (eSigningCheckMark == null) {
        break missingId;
      }

      id = R_2.id.eSigningCheckTextView;
      TextView eSigningCheckTextView = ViewBindings.findChildViewById(rootView, id);
      if (eSigningCheckTextView == null) {
        break missingId;
      }

      id = R_2.id.twenty_percent_mark;
      Guideline twentyPercentMark = ViewBindings.findChildViewById(rootView, id);
      if (twentyPercentMark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewCheckboxElementBinding((ConstraintLayout) rootView, eSigningCheckMark,
          eSigningCheckTextView, twentyPercentMark);
    }
    // Example: if the check mark is found but the text view is not, id still holds
    // R_2.id.eSigningCheckTextView, and getResourceName turns that number into the readable name
    // put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
