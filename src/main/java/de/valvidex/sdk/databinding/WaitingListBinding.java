/*
 * Holds typed references to the views of the waiting list layout: an animation, a progress bar, a
 * confirm button, several text lines and the layouts that contain them. Both inflate overloads
 * produce a root from the layout and pass it to bind, which can also take a root inflated
 * elsewhere. bind resolves twelve children by id in a fixed order, reuses the root itself for
 * parentLayout, and builds the binding only when all lookups succeed. The first absent id ends the
 * search and is reported in a NullPointerException.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;

public final class WaitingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationWL;

  @NonNull
  public final ScrollView checkScreenScrollView;

  /**
   * Refers to the same object as rootView, so changes made through either field reach the one root
   * view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Field name differs from its layout id, vip_ok_waiting_list; bind maps the one to the other.
   */
  @NonNull
  public final Button vipOkButton;

  @NonNull
  public final ProgressBar vipStartingProgressBar;

  @NonNull
  public final TextView vipWitinglistText1;

  @NonNull
  public final TextView vipWitinglistText2;

  @NonNull
  public final TextView vipWitinglistText3;

  @NonNull
  public final TextView vipWitinglistText4;

  @NonNull
  public final TextView vipWitinglistTextCancel;

  @NonNull
  public final TextView vipWitinglistTime;

  @NonNull
  public final TextView waitingListVipTitle;

  @NonNull
  public final LinearLayout waitingTimeLayout;

  /**
   * Takes the root twice, as rootView and as parentLayout; bind passes the same view for both.
   */
  public WaitingListBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationWL, @NonNull ScrollView checkScreenScrollView,
      @NonNull LinearLayout parentLayout, @NonNull Button vipOkButton,
      @NonNull ProgressBar vipStartingProgressBar, @NonNull TextView vipWitinglistText1,
      @NonNull TextView vipWitinglistText2, @NonNull TextView vipWitinglistText3,
      @NonNull TextView vipWitinglistText4, @NonNull TextView vipWitinglistTextCancel,
      @NonNull TextView vipWitinglistTime, @NonNull TextView waitingListVipTitle,
      @NonNull LinearLayout waitingTimeLayout) {
    this.rootView = rootView;
    this.animationWL = animationWL;
    this.checkScreenScrollView = checkScreenScrollView;
    this.parentLayout = parentLayout;
    this.vipOkButton = vipOkButton;
    this.vipStartingProgressBar = vipStartingProgressBar;
    this.vipWitinglistText1 = vipWitinglistText1;
    this.vipWitinglistText2 = vipWitinglistText2;
    this.vipWitinglistText3 = vipWitinglistText3;
    this.vipWitinglistText4 = vipWitinglistText4;
    this.vipWitinglistTextCancel = vipWitinglistTextCancel;
    this.vipWitinglistTime = vipWitinglistTime;
    this.waitingListVipTitle = waitingListVipTitle;
    this.waitingTimeLayout = waitingTimeLayout;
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
  public static WaitingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is what gets bound; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_waiting_list, parent, false);
    // Passing true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingListBinding bind(@NonNull View rootView) {
    int id;
    // If vip_witinglist_text_3 is absent, the lookups from animationWL through
    // vip_witinglist_text_2 succeed, the break leaves this block with id still set to that view's
    // id, and the message names it.
    missingId: {
      id = R.id.animationWL;
      LottieAnimationView animationWL = ViewBindings.findChildViewById(rootView, id);
      if (animationWL == null) {
        break missingId;
      }

      id = R.id.checkScreenScrollView;
      ScrollView checkScreenScrollView = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenScrollView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check and is no part of the
      // missing-id search; the cast throws ClassCastException if the root is not a LinearLayout,
      // before any later lookup runs.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.vip_ok_waiting_list;
      Button vipOkButton = ViewBindings.findChildViewById(rootView, id);
      if (vipOkButton == null) {
        break missingId;
      }

      id = R.id.vip_starting_progressBar;
      ProgressBar vipStartingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vipStartingProgressBar == null) {
        break missingId;
      }

      id = R.id.vip_witinglist_text_1;
      TextView vipWitinglistText1 = ViewBindings.findChildViewById(rootView, id);
      if (vipWitinglistText1 == null) {
        break missingId;
      }

      id = R.id.vip_witinglist_text_2;
      TextView vipWitinglistText2 = ViewBindings.findChildViewById(rootView, id);
      if (vipWitinglistText2 == null) {
        break missingId;
      }

      id = R.id.vip_witinglist_text_3;
      TextView vipWitinglistText3 = ViewBindings.findChildViewById(rootView, id);
      if (vipWitinglistText3 == null) {
        break missingId;
      }

      id = R.id.vip_witinglist_text_4;
      TextView vipWitinglistText4 = ViewBindings.findChildViewById(rootView, id);
      if (vipWitinglistText4 == null) {
        break missingId;
      }

      id = R.id.vip_witinglist_text_cancel;
      TextView vipWitinglistTextCancel = ViewBindings.findChildViewById(rootView, id);
      if (vipWitinglistTextCancel == null) {
        break missingId;
      }

      id = R.id.vip_witinglist_time;
      TextView vipWitinglistTime = ViewBindings.findChildViewById(rootView, id);
      if (vipWitinglistTime == null) {
        break missingId;
      }

      id = R.id.waiting_list_vip_title;
      TextView waitingListVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingListVipTitle == null) {
        break missingId;
      }

      id = R.id.waiting_time_layout;
      // A LinearLayout separate from the root, found by its own id and checked like the other
      // children.
      LinearLayout waitingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeLayout == null) {
        break missingId;
      }

      // The root is cast again here; the earlier cast for parentLayout has already shown it is a
      // LinearLayout.
      return new WaitingListBinding((LinearLayout) rootView, animationWL, checkScreenScrollView,
          parentLayout, vipOkButton, vipStartingProgressBar, vipWitinglistText1, vipWitinglistText2,
          vipWitinglistText3, vipWitinglistText4, vipWitinglistTextCancel, vipWitinglistTime,
          waitingListVipTitle, waitingTimeLayout);
    }
    // getResourceName gives the full package, type and entry name for the id, not just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
