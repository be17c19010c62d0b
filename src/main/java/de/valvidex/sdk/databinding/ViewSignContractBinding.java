/*
 * Gives typed access to the views of the view_sign_contract layout, whose root is a
 * RelativeLayout. inflate creates the layout and hands its root to bind. bind requires
 * drawingViewPlaceholder and textViewResign and takes content only if it exists, then stores all
 * three through the private constructor.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R_2;

public final class ViewSignContractBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when no view with the content id exists below the root, so callers must check it before
   * use, unlike the other fields.
   */
  @Nullable
  public final LinearLayout content;

  @NonNull
  public final LinearLayout drawingViewPlaceholder;

  @NonNull
  public final TextView textViewResign;

  private ViewSignContractBinding(@NonNull RelativeLayout rootView, @Nullable LinearLayout content,
      @NonNull LinearLayout drawingViewPlaceholder, @NonNull TextView textViewResign) {
    this.rootView = rootView;
    this.content = content;
    this.drawingViewPlaceholder = drawingViewPlaceholder;
    this.textViewResign = textViewResign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R_2.layout.view_sign_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignContractBinding bind(@NonNull View rootView) {
    // The optional content view may be absent; required views are looked up in turn and
    // the first missing one leaves the block and its resource name is reported.
    int id;
    missingId: {
      // Looked up before id is assigned and never checked, so its absence cannot reach the error
      // path and just leaves content null.
      LinearLayout content = ViewBindings.findChildViewById(rootView, R_2.id.content);
      id = R_2.id.drawingViewPlaceholder;
      LinearLayout drawingViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (drawingViewPlaceholder == null) {
        break missingId;
      }

      id = R_2.id.textViewResign;
      TextView textViewResign = ViewBindings.findChildViewById(rootView, id);
      if (textViewResign == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ViewSignContractBinding((RelativeLayout) rootView, content, drawingViewPlaceholder,
          textViewResign);
    }
    // Reached only through a break, so id always names drawingViewPlaceholder or textViewResign,
    // whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
