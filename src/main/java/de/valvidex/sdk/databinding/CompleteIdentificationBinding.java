/*
 * Holds the root LinearLayout of the inflated layout along with its two text views and its
 * progress bar, each as a final field fixed at construction. The inflate overloads create the view
 * hierarchy, attach it to a parent only on request, and pass it to bind. bind resolves the three
 * children by ID in a fixed order. It returns a binding only when all three are found; otherwise
 * it throws, naming the missing ID.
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

import de.valvidex.sdk.R;

/**
 * {@link ViewBinding} for view_complete_identification.xml.
 */
public final class CompleteIdentificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView completeViDesc;

  @NonNull
  public final TextView completeViText;

  @NonNull
  public final ProgressBar progressBarCompleted;

  public CompleteIdentificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completeViDesc, @NonNull TextView completeViText,
      @NonNull ProgressBar progressBarCompleted) {
    this.rootView = rootView;
    this.completeViDesc = completeViDesc;
    this.completeViText = completeViText;
    this.progressBarCompleted = progressBarCompleted;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is used only to build layout parameters for the root.
    // Attaching is left to the addView call so the method can return the root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_complete_identification, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteIdentificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared exit for all three checks. For example, if
    // complete_vi_desc is found but complete_vi_text is not, the break leaves id set to
    // complete_vi_text, and progressBarCompleted is never searched.
    missingId: {
      id = R.id.complete_vi_desc;
      TextView completeViDesc = ViewBindings.findChildViewById(rootView, id);
      if (completeViDesc == null) {
        break missingId;
      }

      id = R.id.complete_vi_text;
      TextView completeViText = ViewBindings.findChildViewById(rootView, id);
      if (completeViText == null) {
        break missingId;
      }

      id = R.id.progressBarCompleted;
      ProgressBar progressBarCompleted = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCompleted == null) {
        break missingId;
      }

      return new CompleteIdentificationBinding((LinearLayout) rootView, completeViDesc,
          completeViText, progressBarCompleted);
    }
    // getResourceName turns the numeric ID back into text of the form package:id/entry, so the
    // message names the layout entry, for example one ending in id/complete_vi_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
