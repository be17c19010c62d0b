/*
 * Gives typed access to the views of the activity_help_id layout: a ScrollView root holding one
 * TextView. The inflate overloads build the tree and pass it to bind. bind looks up
 * R.id.id_help_text, or it can be called on a root the caller already has.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R;

public final class HelpIdBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView idHelpText;

  public HelpIdBinding(@NonNull ScrollView rootView, @NonNull TextView idHelpText) {
    this.rootView = rootView;
    this.idHelpText = idHelpText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout parameters here, because attachToRoot is false. The manual
    // addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpIdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so a break leaves the missing view's id in it for the
    // NullPointerException message. No instance is built with a null field.
    missingId: {
      id = R.id.id_help_text;
      TextView idHelpText = ViewBindings.findChildViewById(rootView, id);
      if (idHelpText == null) {
        break missingId;
      }

      return new HelpIdBinding((ScrollView) rootView, idHelpText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
