/*
 * Gives typed access to the account-expired alert layout: a LinearLayout root with a Lottie
 * animation, a title, a subtitle and an OK button. inflate builds the layout and hands it to bind.
 * bind finds the four children by ID in a fixed order and throws on the first one that is absent,
 * naming its resource.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;

public final class AlertAccountExpiredBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  public AlertAccountExpiredBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button okButton,
      @NonNull TextView subTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.okButton = okButton;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertAccountExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because addView is called on it
   * directly. The parent given to the inflater only supplies layout params.
   */
  @NonNull
  public static AlertAccountExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_idnow_account_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertAccountExpiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_expired_animation;
      // The field is typed LottieAnimationView, so the view under this ID must be that class or a
      // subclass. Otherwise the checked cast on this assignment throws ClassCastException.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.account_expired_continue;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.account_expired_desc;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.account_expired_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A tree with a different root type therefore throws
      // ClassCastException rather than the missing-view error.
      return new AlertAccountExpiredBinding((LinearLayout) rootView, animationView, okButton,
          subTitleText, titleText);
    }
    // Reached only through a break, with id still holding the failed lookup's ID. getResourceName
    // turns that ID into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
