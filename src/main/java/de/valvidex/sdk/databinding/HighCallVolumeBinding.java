/*
 * Binds the activity_high_call_volume layout: a LinearLayout root holding four TextViews and a
 * LottieAnimationView, all found by id. The same root is also exposed as highCallVolumeLayout.
 * Callers reach bind either directly, with an existing root, or through inflate. bind resolves
 * every required view before building the instance, so a fully constructed binding never holds a
 * null field.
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

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;

public final class HighCallVolumeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView highCallVolumeImageDesc;

  @NonNull
  public final LinearLayout highCallVolumeLayout;

  @NonNull
  public final TextView highCallVolumeMessage;

  @NonNull
  public final TextView highCallVolumeTitle;

  @NonNull
  public final LottieAnimationView idnowLogo;

  @NonNull
  public final TextView tryLaterButton;

  public HighCallVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continueButton, @NonNull TextView highCallVolumeImageDesc,
      @NonNull LinearLayout highCallVolumeLayout, @NonNull TextView highCallVolumeMessage,
      @NonNull TextView highCallVolumeTitle, @NonNull LottieAnimationView idnowLogo,
      @NonNull TextView tryLaterButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.highCallVolumeImageDesc = highCallVolumeImageDesc;
    this.highCallVolumeLayout = highCallVolumeLayout;
    this.highCallVolumeMessage = highCallVolumeMessage;
    this.highCallVolumeTitle = highCallVolumeTitle;
    this.idnowLogo = idnowLogo;
    this.tryLaterButton = tryLaterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighCallVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighCallVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the layout parameters. The root is added by
    // hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_high_call_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighCallVolumeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first missing view. For example, if
    // high_call_volume_message is absent, id still holds R.id.high_call_volume_message at the
    // break, the title, logo and try-later lookups never run, and only that name appears in the
    // message.
    missingId: {
      id = R.id.continue_button;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.high_call_volume_image_desc;
      TextView highCallVolumeImageDesc = ViewBindings.findChildViewById(rootView, id);
      if (highCallVolumeImageDesc == null) {
        break missingId;
      }

      // highCallVolumeLayout is the root itself, taken by cast rather than looked up, because
      // findChildViewById searches below rootView and would not return rootView.
      LinearLayout highCallVolumeLayout = (LinearLayout) rootView;

      id = R.id.high_call_volume_message;
      TextView highCallVolumeMessage = ViewBindings.findChildViewById(rootView, id);
      if (highCallVolumeMessage == null) {
        break missingId;
      }

      id = R.id.high_call_volume_title;
      TextView highCallVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (highCallVolumeTitle == null) {
        break missingId;
      }

      id = R.id.idnow_logo;
      // findChildViewById is generic, so a view with this id that is not a LottieAnimationView
      // fails with ClassCastException at this assignment rather than at the null check.
      LottieAnimationView idnowLogo = ViewBindings.findChildViewById(rootView, id);
      if (idnowLogo == null) {
        break missingId;
      }

      id = R.id.try_later_button;
      TextView tryLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (tryLaterButton == null) {
        break missingId;
      }

      return new HighCallVolumeBinding((LinearLayout) rootView, continueButton,
          highCallVolumeImageDesc, highCallVolumeLayout, highCallVolumeMessage, highCallVolumeTitle,
          idnowLogo, tryLaterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
