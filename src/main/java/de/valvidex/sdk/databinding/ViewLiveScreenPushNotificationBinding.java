/*
 * Binds the layout view_live_screen_push_notification to an object that holds typed references to
 * its root and its named child views. The inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind finds each child by its ID, and only if every lookup
 * succeeds does it call the private constructor, which stores the views in final fields. Callers
 * then reach the views through these fields and getRoot rather than searching by ID themselves.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R_2;
import de.valvidex.sdk.views.AnimationAverseLinearLayout;

/**
 * Each instance is immutable: every field is final and set once in the constructor, so binding a
 * different view tree needs a new call to bind.
 */
public final class ViewLiveScreenPushNotificationBinding implements ViewBinding {
  /**
   * Typed as the custom layout rather than View, so bind fails with a ClassCastException if the
   * root it is given is any other kind of view.
   */
  @NonNull
  private final AnimationAverseLinearLayout rootView;

  @NonNull
  public final LinearLayout confirmationPanel;

  @NonNull
  public final LinearLayout notifyTextContainerLayout;

  @NonNull
  public final TextView notifyViaPushContent;

  @NonNull
  public final TextView notifyViaPushDetails;

  @NonNull
  public final RelativeLayout notifyViaPushLowerPanel;

  @NonNull
  public final TextView notifyViaPushLowerPanelTitle;

  @NonNull
  public final Button notifyViaPushOKButton;

  @NonNull
  public final TextView notifyViaPushTitle;

  @NonNull
  public final RelativeLayout notifyViaPushUpperPanel;

  @NonNull
  public final LinearLayout notifyViaSMSPanel;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView waitScreenBusyInfo;

  @NonNull
  public final TextView waitScreenSmsConfirmationDescription;

  @NonNull
  public final Button waitScreenSmsConfirmationDone;

  @NonNull
  public final TextView waitScreenSmsConfirmationTitle;

  @NonNull
  public final TextView waitScreenSmsDescription;

  /**
   * The only text input field in the binding; its content is not read here, only the reference is
   * exposed.
   */
  @NonNull
  public final EditText waitScreenSmsEditText;

  @NonNull
  public final Button waitScreenSmsNotifyButton;

  @NonNull
  public final TextView waitScreenSmsTitle;

  @NonNull
  public final Button waitScreenSmsWaitButton;

  /**
   * Private so that bind is the sole way to get an instance, which guarantees that no field is
   * null.
   */
  private ViewLiveScreenPushNotificationBinding(@NonNull AnimationAverseLinearLayout rootView,
      @NonNull LinearLayout confirmationPanel, @NonNull LinearLayout notifyTextContainerLayout,
      @NonNull TextView notifyViaPushContent, @NonNull TextView notifyViaPushDetails,
      @NonNull RelativeLayout notifyViaPushLowerPanel,
      @NonNull TextView notifyViaPushLowerPanelTitle, @NonNull Button notifyViaPushOKButton,
      @NonNull TextView notifyViaPushTitle, @NonNull RelativeLayout notifyViaPushUpperPanel,
      @NonNull LinearLayout notifyViaSMSPanel, @NonNull Button sendButton,
      @NonNull TextView waitScreenBusyInfo, @NonNull TextView waitScreenSmsConfirmationDescription,
      @NonNull Button waitScreenSmsConfirmationDone,
      @NonNull TextView waitScreenSmsConfirmationTitle, @NonNull TextView waitScreenSmsDescription,
      @NonNull EditText waitScreenSmsEditText, @NonNull Button waitScreenSmsNotifyButton,
      @NonNull TextView waitScreenSmsTitle, @NonNull Button waitScreenSmsWaitButton) {
    // Many parameters share a type (TextView, Button), so the compiler cannot catch swapped
    // arguments; the call in bind must pass them in this exact order or a field will point at the
    // wrong view.
    this.rootView = rootView;
    this.confirmationPanel = confirmationPanel;
    this.notifyTextContainerLayout = notifyTextContainerLayout;
    this.notifyViaPushContent = notifyViaPushContent;
    this.notifyViaPushDetails = notifyViaPushDetails;
    this.notifyViaPushLowerPanel = notifyViaPushLowerPanel;
    this.notifyViaPushLowerPanelTitle = notifyViaPushLowerPanelTitle;
    this.notifyViaPushOKButton = notifyViaPushOKButton;
    this.notifyViaPushTitle = notifyViaPushTitle;
    this.notifyViaPushUpperPanel = notifyViaPushUpperPanel;
    this.notifyViaSMSPanel = notifyViaSMSPanel;
    this.sendButton = sendButton;
    this.waitScreenBusyInfo = waitScreenBusyInfo;
    this.waitScreenSmsConfirmationDescription = waitScreenSmsConfirmationDescription;
    this.waitScreenSmsConfirmationDone = waitScreenSmsConfirmationDone;
    this.waitScreenSmsConfirmationTitle = waitScreenSmsConfirmationTitle;
    this.waitScreenSmsDescription = waitScreenSmsDescription;
    this.waitScreenSmsEditText = waitScreenSmsEditText;
    this.waitScreenSmsNotifyButton = waitScreenSmsNotifyButton;
    this.waitScreenSmsTitle = waitScreenSmsTitle;
    this.waitScreenSmsWaitButton = waitScreenSmsWaitButton;
  }

  /**
   * Overrides ViewBinding's getRoot with a narrower return type, so callers get the custom layout
   * without casting.
   */
  @Override
  @NonNull
  public AnimationAverseLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout parameters declared on the XML
   * root; the caller must add the returned root to a container itself.
   */
  @NonNull
  public static ViewLiveScreenPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveScreenPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because passing true would make LayoutInflater return the
    // parent instead of the layout's root, and bind would then search and cast the wrong view; the
    // parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R_2.layout.view_live_screen_push_notification, parent, false);
    // Attaching is done by hand after inflating; if attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding holds the same root view that was added to the parent, if any.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is the custom layout and whose subtree holds these IDs,
   * whether it came from inflate or was already on screen.
   */
  @NonNull
  public static ViewLiveScreenPushNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the search.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the throw
    // below, with id still holding the ID whose lookup failed.
    missingId: {
      // id is updated before each lookup so the error message names that view; for example, if
      // notifyViaPushDetails is absent, the lookups before it succeed and the exception names
      // notifyViaPushDetails.
      id = R_2.id.confirmation_panel;
      // findChildViewById returns a generic view type inferred from this variable, so a view of
      // the wrong class under this ID causes a ClassCastException here rather than the
      // missing-view error.
      LinearLayout confirmationPanel = ViewBindings.findChildViewById(rootView, id);
      if (confirmationPanel == null) {
        break missingId;
      }

      id = R_2.id.notifyTextContainerLayout;
      LinearLayout notifyTextContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyTextContainerLayout == null) {
        break missingId;
      }

      id = R_2.id.notifyViaPushContent;
      TextView notifyViaPushContent = ViewBindings.findChildViewById(rootView, id);
      if (notifyViaPushContent == null) {
        break missingId;
      }

      id = R_2.id.notifyViaPushDetails;
      TextView notifyViaPushDetails = ViewBindings.findChildViewById(rootView, id);
      if (notifyViaPushDetails == null) {
        break missingId;
      }

      id = R_2.id.notifyViaPushLowerPanel;
      RelativeLayout notifyViaPushLowerPanel = ViewBindings.findChildViewById(rootView, id);
      if (notifyViaPushLowerPanel == null) {
        break missingId;
      }

      id = R_2.id.notifyViaPushLowerPanelTitle;
      TextView notifyViaPushLowerPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyViaPushLowerPanelTitle == null) {
        break missingId;
      }

      id = R_2.id.notifyViaPushOKButton;
      Button notifyViaPushOKButton = ViewBindings.findChildViewById(rootView, id);
      if (notifyViaPushOKButton == null) {
        break missingId;
      }

      id = R_2.id.notifyViaPushTitle;
      TextView notifyViaPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyViaPushTitle == null) {
        break missingId;
      }

      id = R_2.id.notifyViaPushUpperPanel;
      RelativeLayout notifyViaPushUpperPanel = ViewBindings.findChildViewById(rootView, id);
      if (notifyViaPushUpperPanel == null) {
        break missingId;
      }

      id = R_2.id.notifyViaSMSPanel;
      LinearLayout notifyViaSMSPanel = ViewBindings.findChildViewById(rootView, id);
      if (notifyViaSMSPanel == null) {
        break missingId;
      }

      id = R_2.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R_2.id.wait_screen_busy_info;
      TextView waitScreenBusyInfo = ViewBindings.findChildViewById(rootView, id);
      if (waitScreenBusyInfo == null) {
        break missingId;
      }

      id = R_2.id.wait_screen_sms_confirmation_description;
      TextView waitScreenSmsConfirmationDescription = ViewBindings.findChildViewById(rootView, id);
      if (waitScreenSmsConfirmationDescription == null) {
        break missingId;
      }

      id = R_2.id.wait_screen_sms_confirmation_done;
      Button waitScreenSmsConfirmationDone = ViewBindings.findChildViewById(rootView, id);
      if (waitScreenSmsConfirmationDone == null) {
        break missingId;
      }

      id = R_2.id.wait_screen_sms_confirmation_title;
      TextView waitScreenSmsConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitScreenSmsConfirmationTitle == null) {
        break missingId;
      }

      id = R_2.id.wait_screen_sms_description;
      TextView waitScreenSmsDescription = ViewBindings.findChildViewById(rootView, id);
      if (waitScreenSmsDescription == null) {
        break missingId;
      }

      // The EditText lookup follows the same pattern; any of these null checks ends the block in
      // the same way.
      id = R_2.id.wait_screen_sms_edit_text;
      EditText waitScreenSmsEditText = ViewBindings.findChildViewById(rootView, id);
      if (waitScreenSmsEditText == null) {
        break missingId;
      }

      id = R_2.id.wait_screen_sms_notify_button;
      Button waitScreenSmsNotifyButton = ViewBindings.findChildViewById(rootView, id);
      if (waitScreenSmsNotifyButton == null) {
        break missingId;
      }

      id = R_2.id.wait_screen_sms_title;
      TextView waitScreenSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitScreenSmsTitle == null) {
        break missingId;
      }

      id = R_2.id.wait_screen_sms_wait_button;
      Button waitScreenSmsWaitButton = ViewBindings.findChildViewById(rootView, id);
      if (waitScreenSmsWaitButton == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; the cast of rootView is where a root of the
      // wrong type is rejected.
      return new ViewLiveScreenPushNotificationBinding((AnimationAverseLinearLayout) rootView,
          confirmationPanel, notifyTextContainerLayout, notifyViaPushContent, notifyViaPushDetails,
          notifyViaPushLowerPanel, notifyViaPushLowerPanelTitle, notifyViaPushOKButton,
          notifyViaPushTitle, notifyViaPushUpperPanel, notifyViaSMSPanel, sendButton,
          waitScreenBusyInfo, waitScreenSmsConfirmationDescription, waitScreenSmsConfirmationDone,
          waitScreenSmsConfirmationTitle, waitScreenSmsDescription, waitScreenSmsEditText,
          waitScreenSmsNotifyButton, waitScreenSmsTitle, waitScreenSmsWaitButton);
    }
    // Converts the numeric ID into its full resource name (package, type and entry) so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a layout that lacks any expected ID surfaces as this exception at
    // bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
