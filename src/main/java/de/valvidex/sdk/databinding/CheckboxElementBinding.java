/*
 * Binds a checkbox element layout with a ConstraintLayout root, a check-mark ImageView, a TextView
 * and a Guideline. inflate produces the root, and bind resolves the three children by ID, throwing
 * on the first one that is absent. Nothing here sets or reads a checked state; the binding only
 * exposes the views.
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

import de.valvidex.sdk.R;

public final class CheckboxElementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView eSigningCheckMark;

  @NonNull
  public final TextView eSigningCheckTextView;

  /**
   * A Guideline is a constraint helper that draws nothing; binding it lets code adjust it at run
   * time, and bind treats it as required just like the visible views.
   */
  @NonNull
  public final Guideline twentyPercentMark;

  public CheckboxElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView eSigningCheckMark, @NonNull TextView eSigningCheckTextView,
      @NonNull Guideline twentyPercentMark) {
    this.rootLayout = rootView;
    this.eSigningCheckMark = eSigningCheckMark;
    this.eSigningCheckTextView = eSigningCheckTextView;
    this.twentyPercentMark = twentyPercentMark;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CheckboxElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then calls addView only on request; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_checkbox_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxElementBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If twenty_percent_mark is the only missing child, both earlier lookups succeed and the
    // exception names twenty_percent_mark.
    missingId: {
      id = R.id.eSigningCheckMark;
      ImageView eSigningCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (eSigningCheckMark == null) {
        break missingId;
      }

      id = R.id.eSigningCheckTextView;
      TextView eSigningCheckTextView = ViewBindings.findChildViewById(rootView, id);
      if (eSigningCheckTextView == null) {
        break missingId;
      }

      id = R.id.twenty_percent_mark;
      Guideline twentyPercentMark = ViewBindings.findChildViewById(rootView, id);
      if (twentyPercentMark == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new CheckboxElementBinding((ConstraintLayout) rootView, eSigningCheckMark,
          eSigningCheckTextView, twentyPercentMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
