/*
 * Binds the view_live_screen_explanation layout, which has a LinearLayout root, to typed
 * references for its five required children, among them a WaitingListNotification and a plain
 * View. Both inflate methods end in bind, which resolves each ID in turn. It builds the binding
 * only when all five are present; otherwise it throws with the name of the first ID that is
 * absent.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R_2;
import de.valvidex.sdk.views.WaitingListNotification;

public final class ViewLiveScreenExplanationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutExplanationContent;

  @NonNull
  public final WaitingListNotification notifyViaPushView;

  @NonNull
  public final TextView textViewExplanationContent;

  @NonNull
  public final TextView textViewExplanationTitle;

  @NonNull
  public final View videoIdentExplanationViewDividerTop;

  /**
   * Reachable only from bind, after every lookup has returned non-null.
   */
  private ViewLiveScreenExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutExplanationContent,
      @NonNull WaitingListNotification notifyViaPushView,
      @NonNull TextView textViewExplanationContent, @NonNull TextView textViewExplanationTitle,
      @NonNull View videoIdentExplanationViewDividerTop) {
    this.rootView = rootView;
    this.linearLayoutExplanationContent = linearLayoutExplanationContent;
    this.notifyViaPushView = notifyViaPushView;
    this.textViewExplanationContent = textViewExplanationContent;
    this.textViewExplanationTitle = textViewExplanationTitle;
    this.videoIdentExplanationViewDividerTop = videoIdentExplanationViewDividerTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveScreenExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and then attached with addView, so the result is always the
   * layout root; a true attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static ViewLiveScreenExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.view_live_screen_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains all five IDs; the cast below depends on it.
   */
  @NonNull
  public static ViewLiveScreenExplanationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R_2.id.linearLayoutExplanationContent;
      LinearLayout linearLayoutExplanationContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutExplanationContent == null) {
        break missingId;
      }

      // The lookup is typed as WaitingListNotification, so a view with this ID of another class
      // fails with ClassCastException rather than reaching the missing-ID path.
      id = R_2.id.notifyViaPushView;
      WaitingListNotification notifyViaPushView = ViewBindings.findChildViewById(rootView, id);
      if (notifyViaPushView == null) {
        break missingId;
      }

      id = R_2.id.textViewExplanationContent;
      TextView textViewExplanationContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewExplanationContent == null) {
        break missingId;
      }

      id = R_2.id.textViewExplanationTitle;
      TextView textViewExplanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewExplanationTitle == null) {
        break missingId;
      }

      // Declared as a plain View, so any view type with this ID is accepted.
      id = R_2.id.videoIdentExplanationViewDividerTop;
      View videoIdentExplanationViewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (videoIdentExplanationViewDividerTop == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the cast fails for a root that is not a
      // LinearLayout.
      return new ViewLiveScreenExplanationBinding((LinearLayout) rootView,
          linearLayoutExplanationContent, notifyViaPushView, textViewExplanationContent,
          textViewExplanationTitle, videoIdentExplanationViewDividerTop);
    }
    // id still holds the ID whose lookup failed, so, for example, a missing title view is reported
    // by the resource name of textViewExplanationTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
