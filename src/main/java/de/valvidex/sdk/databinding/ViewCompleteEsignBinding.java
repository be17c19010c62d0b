/*
 * Wraps the complete-esign layout, a LinearLayout root with a text view and a progress bar, in
 * typed fields. inflate creates the tree and passes its root to bind, which finds both children by
 * id and throws a NullPointerException naming the first one missing, so every returned instance
 * has both views set.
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

public final class ViewCompleteEsignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completeEsignText;

  @NonNull
  public final ProgressBar progressBarESignCompleted;

  private ViewCompleteEsignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completeEsignText, @NonNull ProgressBar progressBarESignCompleted) {
    this.rootView = rootView;
    this.completeEsignText = completeEsignText;
    this.progressBarESignCompleted = progressBarESignCompleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompleteEsignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompleteEsignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.view_complete_esign, parent, false);
    // A null parent with attachToParent true fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompleteEsignBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in a fixed order, text first and progress bar second; when both are absent, the
    // message names only the text view.
    missingId: {
      id = R_2.id.complete_esign_text;
      TextView completeEsignText = ViewBindings.findChildViewById(rootView, id);
      if (completeEsignText == null) {
        break missingId;
      }

      id = R_2.id.progressBarESignCompleted;
      ProgressBar progressBarESignCompleted = ViewBindings.findChildViewById(rootView, id);
      if (progressBarESignCompleted == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewCompleteEsignBinding((LinearLayout) rootView, completeEsignText,
          progressBarESignCompleted);
    }
    // getResourceName maps the numeric id back to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
