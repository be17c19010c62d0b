/*
 * Wraps the agreements_row layout, a ConstraintLayout holding a checkmark image and a text view,
 * in typed fields. inflate builds the layout and passes the new tree to bind. bind can also be
 * called on its own for a tree that is already inflated. bind returns only after both views are
 * found, so a returned instance never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R;

public final class AgreementsRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView text;

  public AgreementsRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkmark,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive the root's layout params from it. Attaching
    // the root is done separately in the next step.
    View root = inflater.inflate(R.layout.agreements_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementsRowBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id set to the first view not
    // found. For example, if only the checkmark exists, id is left as R.id.text.
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new AgreementsRowBinding((ConstraintLayout) rootView, checkmark, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout without either child fails at bind time, and no binding with a
    // null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
