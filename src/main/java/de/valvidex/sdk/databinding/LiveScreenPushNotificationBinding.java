/*
 * Gives typed, final references to every view of the view_live_screen_push_notification layout,
 * whose root is an AnimationAverseLinearLayout. inflate builds the view tree and forwards its root
 * to bind. bind resolves each of the twenty required children by ID and stops at the first one it
 * cannot find. Otherwise it passes them all to the constructor in a fixed order. Each bind call
 * creates a new instance, so binding the same tree twice yields two objects pointing at the same
 * views.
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

import de.valvidex.sdk.R;
import de.valvidex.sdk.views.AnimationAverseLinearLayout;

final public class LiveScreenPushNotificationBinding implements ViewBinding {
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
 
    @NonNull
    public final EditText waitScreenSmsEditText;
 
    @NonNull
    public final Button waitScreenSmsNotifyButton;
 
    @NonNull
    public final TextView waitScreenSmsTitle;
 
    @NonNull
    public final Button waitScreenSmsWaitButton;

    /**
     * Typed as AnimationAverseLinearLayout rather than View, so getRootLayout can return it
     * without a cast. bind enforces this type with an explicit cast before construction.
     */
    @NonNull
    public final AnimationAverseLinearLayout rootView;

    /**
     * Parameters are positional and many share a type: nine TextViews, five Buttons, three
     * LinearLayouts and two RelativeLayouts. Swapping two of the same type still compiles but
     * binds fields to the wrong views, so bind's call fixes the required order.
     */
    public LiveScreenPushNotificationBinding(
        @NonNull AnimationAverseLinearLayout rootView,
        @NonNull LinearLayout confirmationPanel,
        @NonNull LinearLayout notifyTextContainerLayout,
        @NonNull TextView notifyViaPushContent,
        @NonNull TextView notifyViaPushDetails,
        @NonNull RelativeLayout notifyViaPushLowerPanel,
        @NonNull TextView notifyViaPushLowerPanelTitle,
        @NonNull Button notifyViaPushOKButton,
        @NonNull TextView notifyViaPushTitle,
        @NonNull RelativeLayout notifyViaPushUpperPanel,
        @NonNull LinearLayout notifyViaSMSPanel,
        @NonNull Button sendButton,
        @NonNull TextView waitScreenBusyInfo,
        @NonNull TextView waitScreenSmsConfirmationDescription,
        @NonNull Button waitScreenSmsConfirmationDone,
        @NonNull TextView waitScreenSmsConfirmationTitle,
        @NonNull TextView waitScreenSmsDescription,
        @NonNull EditText waitScreenSmsEditText,
        @NonNull Button waitScreenSmsNotifyButton,
        @NonNull TextView waitScreenSmsTitle,
        @NonNull Button waitScreenSmsWaitButton
    ) {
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

    @NonNull
    public AnimationAverseLinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveScreenPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached
        // until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveScreenPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; the parent only supplies layout params for the root. Attaching
        // happens in the next step, which is why attachToParent true with a null parent throws a
        // NullPointerException from addView.
        View root = inflater.inflate(R.layout.view_live_screen_push_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required child is missing, the exception is thrown
        // after the root has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static LiveScreenPushNotificationBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so its last value survives a break and reaches
        // the error message after the block.
        int id;
        missingId: {
            // Each step assigns id, searches the root's descendants for it and breaks out on null.
            // Resource names such as confirmation_panel are snake_case while locals and fields are
            // camelCase, so search the layout by the R.id name.
            id = R.id.confirmation_panel;
            // findChildViewById is generic, so the cast to LinearLayout happens at this
            // assignment. A view that has this ID but a different class throws ClassCastException
            // here rather than the missing-view error.
            LinearLayout confirmationPanel = ViewBindings.findChildViewById(rootView, id);
            if (confirmationPanel == null) {
                break missingId;
            }

            id = R.id.notifyTextContainerLayout;
            LinearLayout notifyTextContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (notifyTextContainerLayout == null) {
                break missingId;
            }

            id = R.id.notifyViaPushContent;
            TextView notifyViaPushContent = ViewBindings.findChildViewById(rootView, id);
            if (notifyViaPushContent == null) {
                break missingId;
            }

            id = R.id.notifyViaPushDetails;
            TextView notifyViaPushDetails = ViewBindings.findChildViewById(rootView, id);
            if (notifyViaPushDetails == null) {
                break missingId;
            }

            id = R.id.notifyViaPushLowerPanel;
            RelativeLayout notifyViaPushLowerPanel = ViewBindings.findChildViewById(rootView, id);
            if (notifyViaPushLowerPanel == null) {
                break missingId;
            }

            id = R.id.notifyViaPushLowerPanelTitle;
            TextView notifyViaPushLowerPanelTitle = ViewBindings.findChildViewById(rootView, id);
            if (notifyViaPushLowerPanelTitle == null) {
                break missingId;
            }

            id = R.id.notifyViaPushOKButton;
            Button notifyViaPushOKButton = ViewBindings.findChildViewById(rootView, id);
            if (notifyViaPushOKButton == null) {
                break missingId;
            }

            id = R.id.notifyViaPushTitle;
            TextView notifyViaPushTitle = ViewBindings.findChildViewById(rootView, id);
            if (notifyViaPushTitle == null) {
                break missingId;
            }

            id = R.id.notifyViaPushUpperPanel;
            RelativeLayout notifyViaPushUpperPanel = ViewBindings.findChildViewById(rootView, id);
            if (notifyViaPushUpperPanel == null) {
                break missingId;
            }

            id = R.id.notifyViaSMSPanel;
            LinearLayout notifyViaSMSPanel = ViewBindings.findChildViewById(rootView, id);
            if (notifyViaSMSPanel == null) {
                break missingId;
            }

            id = R.id.sendButton;
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            // Example: if only wait_screen_busy_info is missing, the eleven lookups above succeed
            // and id becomes R.id.wait_screen_busy_info. The null check then breaks, the remaining
            // eight views are never searched, and the message names that entry.
            id = R.id.wait_screen_busy_info;
            TextView waitScreenBusyInfo = ViewBindings.findChildViewById(rootView, id);
            if (waitScreenBusyInfo == null) {
                break missingId;
            }

            id = R.id.wait_screen_sms_confirmation_description;
            TextView waitScreenSmsConfirmationDescription = ViewBindings.findChildViewById(rootView, id);
            if (waitScreenSmsConfirmationDescription == null) {
                break missingId;
            }

            id = R.id.wait_screen_sms_confirmation_done;
            Button waitScreenSmsConfirmationDone = ViewBindings.findChildViewById(rootView, id);
            if (waitScreenSmsConfirmationDone == null) {
                break missingId;
            }

            id = R.id.wait_screen_sms_confirmation_title;
            TextView waitScreenSmsConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
            if (waitScreenSmsConfirmationTitle == null) {
                break missingId;
            }

            id = R.id.wait_screen_sms_description;
            TextView waitScreenSmsDescription = ViewBindings.findChildViewById(rootView, id);
            if (waitScreenSmsDescription == null) {
                break missingId;
            }

            // EditText extends TextView, but the local and field keep the narrower type, so
            // callers reach EditText methods without casting.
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

            // Reached only when all twenty lookups returned non-null. The root cast still requires
            // an AnimationAverseLinearLayout, so a differently typed root fails with
            // ClassCastException after every child was found.
            return new LiveScreenPushNotificationBinding((AnimationAverseLinearLayout) rootView,
                    confirmationPanel, notifyTextContainerLayout, notifyViaPushContent,
                    notifyViaPushDetails, notifyViaPushLowerPanel, notifyViaPushLowerPanelTitle,
                    notifyViaPushOKButton, notifyViaPushTitle, notifyViaPushUpperPanel,
                    notifyViaSMSPanel, sendButton, waitScreenBusyInfo,
                    waitScreenSmsConfirmationDescription, waitScreenSmsConfirmationDone,
                    waitScreenSmsConfirmationTitle, waitScreenSmsDescription, waitScreenSmsEditText,
                    waitScreenSmsNotifyButton, waitScreenSmsTitle, waitScreenSmsWaitButton);
        }
        // Runs only after a break. getResourceName turns the integer id into package:type/entry
        // form for the message. The failure surfaces as a NullPointerException, so callers that
        // handle a failed bind must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
