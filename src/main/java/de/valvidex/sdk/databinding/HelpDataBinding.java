/*
 * Gives typed access to the views of the activity_help_data layout: a ScrollView root with one
 * TextView inside it. Both inflate overloads build the view tree and pass it to bind. bind finds
 * the TextView by R.id.id_data_text and stores both views in a new instance.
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

public final class HelpDataBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView idDataText;

  public HelpDataBinding(@NonNull ScrollView rootView, @NonNull TextView idDataText) {
    this.rootView = rootView;
    this.idDataText = idDataText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // parameters and attaching happens by hand below. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_help_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDataBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block keeps id set to the lookup that failed, so the exception
    // below names that resource. On success, the cast throws if the root is not a ScrollView.
    missingId: {
      id = R.id.id_data_text;
      TextView idDataText = ViewBindings.findChildViewById(rootView, id);
      if (idDataText == null) {
        break missingId;
      }

      return new HelpDataBinding((ScrollView) rootView, idDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
