/*
 * Holds the root LinearLayout of the inflated layout together with its one text view and one
 * progress bar, so callers reach these views through final fields instead of repeated lookups.
 * Both inflate overloads end in bind. bind looks up each child by ID and either builds the binding
 * or throws, naming the first ID it could not find.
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
 * {@link ViewBinding} for view_complete_esign.xml.
 */
public final class CompleteEsignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView completeEsignText;

  @NonNull
  public final ProgressBar progressBarESignCompleted;

  public CompleteEsignBinding(@NonNull LinearLayout rootView, @NonNull TextView completeEsignText,
      @NonNull ProgressBar progressBarESignCompleted) {
    this.rootView = rootView;
    this.completeEsignText = completeEsignText;
    this.progressBarESignCompleted = progressBarESignCompleted;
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
  public static CompleteEsignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteEsignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so parent only supplies layout
    // parameters. The explicit addView below does the attaching when asked, and the returned root
    // is the inflated layout itself.
    View root = inflater.inflate(R.layout.view_complete_esign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteEsignBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID looked up last, so breaking out of this block leaves the missing one
    // for the message below. Lookups run in field order and the first miss wins.
    missingId: {
      id = R.id.complete_esign_text;
      TextView completeEsignText = ViewBindings.findChildViewById(rootView, id);
      if (completeEsignText == null) {
        break missingId;
      }

      id = R.id.progressBarESignCompleted;
      ProgressBar progressBarESignCompleted = ViewBindings.findChildViewById(rootView, id);
      if (progressBarESignCompleted == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when both
      // children were found.
      return new CompleteEsignBinding((LinearLayout) rootView, completeEsignText,
          progressBarESignCompleted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
