/*
 * Gives typed access to the three required views of the view_user_constent layout under a
 * RelativeLayout root: a body text, a confirm button and a headline. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up the three views in turn and
 * builds the instance through the private constructor, so every instance holds all three.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R_2;

public final class ViewUserConstentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eSignUserConsentBody;

  @NonNull
  public final Button eSignUserConsentConfirm;

  @NonNull
  public final TextView eSignUserConsentHeadline;

  /**
   * Private, so bind is the only caller, and only after all three lookups returned non-null views.
   */
  private ViewUserConstentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eSignUserConsentBody, @NonNull Button eSignUserConsentConfirm,
      @NonNull TextView eSignUserConsentHeadline) {
    this.rootView = rootView;
    this.eSignUserConsentBody = eSignUserConsentBody;
    this.eSignUserConsentConfirm = eSignUserConsentConfirm;
    this.eSignUserConsentHeadline = eSignUserConsentHeadline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserConstentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserConstentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root; when attachToParent is true it must
    // be non-null, because addView is then called on it.
    View root = inflater.inflate(R_2.layout.view_user_constent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserConstentBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // findChildViewById skips the root itself, so these ids must sit on descendants of the
      // RelativeLayout.
      id = R_2.id.eSignUserConsentBody;
      TextView eSignUserConsentBody = ViewBindings.findChildViewById(rootView, id);
      if (eSignUserConsentBody == null) {
        break missingId;
      }

      id = R_2.id.eSignUserConsentConfirm;
      Button eSignUserConsentConfirm = ViewBindings.findChildViewById(rootView, id);
      if (eSignUserConsentConfirm == null) {
        break missingId;
      }

      id = R_2.id.eSignUserConsentHeadline;
      TextView eSignUserConsentHeadline = ViewBindings.findChildViewById(rootView, id);
      if (eSignUserConsentHeadline == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException after all
      // lookups have passed.
      return new ViewUserConstentBinding((RelativeLayout) rootView, eSignUserConsentBody,
          eSignUserConsentConfirm, eSignUserConsentHeadline);
    }
    // For example, if the body and confirm views are found but the headline is not, id is
    // R_2.id.eSignUserConsentHeadline and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
