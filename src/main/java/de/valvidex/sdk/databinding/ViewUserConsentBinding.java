/*
 * Wraps the view_user_constent layout, whose root is a RelativeLayout, and keeps references to a
 * body text, a confirm button and a headline text. Either inflate overload inflates the layout and
 * passes its root to bind; callers with an existing root call bind directly. bind requires all
 * three children, and throws with the first missing id if any is absent. The resulting object only
 * exposes its final fields.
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

import de.valvidex.sdk.R;

/** View binding for the view_user_constent layout. */
public final class ViewUserConsentBinding implements ViewBinding {
    /**
     * The root view, shared with getRoot. The cast to RelativeLayout in bind happens only after
     * all three lookups succeed.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView eSignUserConsentBody;

    @NonNull
    public final Button eSignUserConsentConfirm;

    @NonNull
    public final TextView eSignUserConsentHeadline;

    @NonNull public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ViewUserConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUserConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The resource name view_user_constent must match the layout file exactly. Attaching is
        // left to addView below so that bind sees the layout root; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_user_constent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUserConsentBinding bind(@NonNull View rootView) {
        // On the first missing required view, leave the block and report its id.
        int id;
        // Example: if eSignUserConsentBody is found but eSignUserConsentConfirm is not, id holds
        // R.id.eSignUserConsentConfirm at the break. The headline is never searched.
        // findChildViewById looks only at descendants of rootView.
        missingId: {
            id = R.id.eSignUserConsentBody;
            TextView eSignUserConsentBody = ViewBindings.findChildViewById(rootView, id);
            if (eSignUserConsentBody == null) {
                break missingId;
            }

            id = R.id.eSignUserConsentConfirm;
            Button eSignUserConsentConfirm = ViewBindings.findChildViewById(rootView, id);
            if (eSignUserConsentConfirm == null) {
                break missingId;
            }

            id = R.id.eSignUserConsentHeadline;
            TextView eSignUserConsentHeadline = ViewBindings.findChildViewById(rootView, id);
            if (eSignUserConsentHeadline == null) {
                break missingId;
            }

            // Runs only when all three views were found. A root of another type throws
            // ClassCastException here.
            return new ViewUserConsentBinding((RelativeLayout) rootView, eSignUserConsentBody,
                    eSignUserConsentConfirm, eSignUserConsentHeadline);
        }
        // The message carries the full package:id/entry name of the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ViewUserConsentBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView eSignUserConsentBody, @NonNull Button eSignUserConsentConfirm,
            @NonNull TextView eSignUserConsentHeadline) {
        this.rootView = rootView;
        this.eSignUserConsentBody = eSignUserConsentBody;
        this.eSignUserConsentConfirm = eSignUserConsentConfirm;
        this.eSignUserConsentHeadline = eSignUserConsentHeadline;
    }

    /**
     * Returns the same object as getRootView, typed as View for ViewBinding.
     */
    @Override
    @NonNull public View getRoot() {
        return rootView;
    }
}
