/*
 * Holds typed references to the views of the view_live_screen_explanation layout, so callers can
 * reach them without repeated lookups. inflate builds the layout's view tree and hands the root to
 * bind. bind can also be called directly on a tree inflated elsewhere. It looks up each required
 * child by ID and passes the results to the constructor. Every reference is final and set once,
 * and bind either returns a fully populated instance or throws.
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

import de.valvidex.sdk.R;
import de.valvidex.sdk.views.WaitingListNotification;

final public class LiveScreenExplanationBinding implements ViewBinding {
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
     * Root of the inflated tree. getRoot and getRootLayout return this same object; getRootLayout
     * types it as LinearLayout so callers need no cast.
     */
    @NonNull
    public final LinearLayout rootView;

    public LiveScreenExplanationBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout linearLayoutExplanationContent,
        @NonNull WaitingListNotification notifyViaPushView,
        @NonNull TextView textViewExplanationContent,
        @NonNull TextView textViewExplanationTitle,
        @NonNull View videoIdentExplanationViewDividerTop
    ) {
        this.rootView = rootView;
        this.linearLayoutExplanationContent = linearLayoutExplanationContent;
        this.notifyViaPushView = notifyViaPushView;
        this.textViewExplanationContent = textViewExplanationContent;
        this.textViewExplanationTitle = textViewExplanationTitle;
        this.videoIdentExplanationViewDividerTop = videoIdentExplanationViewDividerTop;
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
    public static LiveScreenExplanationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached, so
        // the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveScreenExplanationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive the root's layout params. Attaching
        // is done by hand below, so attachToParent true with a null parent makes addView throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_live_screen_explanation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveScreenExplanationBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so after a break id still holds the ID that was
        // not found. When several views are missing, the first one in this order is reported.
        missingId: {
            id = R.id.linearLayoutExplanationContent;
            LinearLayout linearLayoutExplanationContent = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutExplanationContent == null) {
                break missingId;
            }

            id = R.id.notifyViaPushView;
            WaitingListNotification notifyViaPushView = ViewBindings.findChildViewById(rootView, id);
            if (notifyViaPushView == null) {
                break missingId;
            }

            id = R.id.textViewExplanationContent;
            TextView textViewExplanationContent = ViewBindings.findChildViewById(rootView, id);
            if (textViewExplanationContent == null) {
                break missingId;
            }

            id = R.id.textViewExplanationTitle;
            TextView textViewExplanationTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewExplanationTitle == null) {
                break missingId;
            }

            id = R.id.videoIdentExplanationViewDividerTop;
            View videoIdentExplanationViewDividerTop = ViewBindings.findChildViewById(rootView, id);
            if (videoIdentExplanationViewDividerTop == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a LinearLayout; any other root type
            // fails with ClassCastException, not the missing-view error.
            return new LiveScreenExplanationBinding((LinearLayout) rootView,
                    linearLayoutExplanationContent, notifyViaPushView, textViewExplanationContent,
                    textViewExplanationTitle, videoIdentExplanationViewDividerTop);
        }
        // Example: if only notifyViaPushView is absent, the first lookup succeeds, the second
        // breaks, and the message ends with that ID's full resource name in
        // package:id/notifyViaPushView form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
