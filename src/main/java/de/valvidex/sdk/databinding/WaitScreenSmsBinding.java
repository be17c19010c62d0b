/*
 * Binds the SMS wait-screen layout's views to typed final fields so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, and bind can also take a root that is
 * already inflated. bind looks up all eight required children by id and builds the object only
 * when each one is found. Otherwise it throws, naming the first id it could not find.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;
import de.valvidex.sdk.util.ClickableTextView;

public final class WaitScreenSmsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView waitFragmentBusyAnimation;

  @NonNull
  public final TextView waitScreenBusyInfo;

  @NonNull
  public final ClickableTextView waitScreenSmsClickableText;

  @NonNull
  public final TextView waitScreenSmsDescription;

  @NonNull
  public final EditText waitScreenSmsEditText;

  @NonNull
  public final Button waitScreenSmsNotifyButton;

  @NonNull
  public final TextView waitScreenSmsTitle;

  @NonNull
  public final Button waitScreenSmsWaitButton;

  public WaitScreenSmsBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView waitFragmentBusyAnimation, @NonNull TextView waitScreenBusyInfo,
      @NonNull ClickableTextView waitScreenSmsClickableText,
      @NonNull TextView waitScreenSmsDescription, @NonNull EditText waitScreenSmsEditText,
      @NonNull Button waitScreenSmsNotifyButton, @NonNull TextView waitScreenSmsTitle,
      @NonNull Button waitScreenSmsWaitButton) {
    this.rootView = rootView;
    this.waitFragmentBusyAnimation = waitFragmentBusyAnimation;
    this.waitScreenBusyInfo = waitScreenBusyInfo;
    this.waitScreenSmsClickableText = waitScreenSmsClickableText;
    this.waitScreenSmsDescription = waitScreenSmsDescription;
    this.waitScreenSmsEditText = waitScreenSmsEditText;
    this.waitScreenSmsNotifyButton = waitScreenSmsNotifyButton;
    this.waitScreenSmsTitle = waitScreenSmsTitle;
    this.waitScreenSmsWaitButton = waitScreenSmsWaitButton;
  }

  /**
   * Returns the same object as getRoot, but typed as FrameLayout so callers need no cast.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitScreenSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated view gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitScreenSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only supplies layout params and
    // attaching happens below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_wait_screen_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitScreenSmsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that failed.
    // Lookups run in fixed order, so if several views are missing only the first in this order is
    // reported.
    missingId: {
      id = R.id.wait_fragment_busy_animation;
      LottieAnimationView waitFragmentBusyAnimation = ViewBindings.findChildViewById(rootView, id);
      if (waitFragmentBusyAnimation == null) {
        break missingId;
      }

      id = R.id.wait_screen_busy_info;
      TextView waitScreenBusyInfo = ViewBindings.findChildViewById(rootView, id);
      if (waitScreenBusyInfo == null) {
        break missingId;
      }

      id = R.id.wait_screen_sms_clickable_text;
      ClickableTextView waitScreenSmsClickableText = ViewBindings.findChildViewById(rootView, id);
      if (waitScreenSmsClickableText == null) {
        break missingId;
      }

      id = R.id.wait_screen_sms_description;
      TextView waitScreenSmsDescription = ViewBindings.findChildViewById(rootView, id);
      if (waitScreenSmsDescription == null) {
        break missingId;
      }

      id = R.id.wait_screen_sms_edit_text;
      EditText waitScreenSmsEditText = ViewBindings.findChildViewById(rootView, id);
      if (waitScreenSmsEditText == null) {
        break missingId;
      }

      id = R.id.wait_screen_sms_notify_button;
      Button waitScreenSmsNotifyButton = ViewBindings.findChildViewById(rootView, id);
      if (waitScreenSmsNotifyButton == null) {
        break missingId;
      }

      id = R.id.wait_screen_sms_title;
      TextView waitScreenSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitScreenSmsTitle == null) {
        break missingId;
      }

      id = R.id.wait_screen_sms_wait_button;
      Button waitScreenSmsWaitButton = ViewBindings.findChildViewById(rootView, id);
      if (waitScreenSmsWaitButton == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; a root of another type throws ClassCastException
      // here.
      return new WaitScreenSmsBinding((FrameLayout) rootView, waitFragmentBusyAnimation,
          waitScreenBusyInfo, waitScreenSmsClickableText, waitScreenSmsDescription,
          waitScreenSmsEditText, waitScreenSmsNotifyButton, waitScreenSmsTitle,
          waitScreenSmsWaitButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so if the first six lookups succeed and the title is absent, the
    // message ends with the wait_screen_sms_title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
