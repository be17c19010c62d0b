/*
 * Wraps a layout with a LinearLayout root and keeps references to two buttons and two text views.
 * Callers use either inflate overload, which inflates and then calls bind, or call bind on a root
 * they already hold. bind resolves all four children by id before building the object, and throws
 * if any of them is absent. The fields are final, so the references stay fixed for the life of the
 * binding.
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

import de.valvidex.sdk.R;

/** View binding for the activity_forgot_password layout. */
public final class ActivityForgotPasswordBinding implements ViewBinding {
    /**
     * The inflated root, returned by both getRoot and getRootView. bind casts it to LinearLayout
     * only after all four lookups succeed.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button abortForgotPassword;

    @NonNull
    public final Button confirmForgotPassword;

    @NonNull
    public final TextView headlineForgotPassword;

    @NonNull
    public final TextView instructionForgotPassword;

    @NonNull public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never done by the inflater. It would then return the parent, and bind would
        // search the wrong view. addView below handles attaching, and requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
        // On the first missing required view, leave the block and report its id.
        int id;
        // Example: if abortForgotPassword and confirmForgotPassword are found but
        // headlineForgotPassword is not, id is R.id.headlineForgotPassword when the block is left.
        // instructionForgotPassword is never searched for.
        missingId: {
            id = R.id.abortForgotPassword;
            Button abortForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (abortForgotPassword == null) {
                break missingId;
            }

            id = R.id.confirmForgotPassword;
            Button confirmForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (confirmForgotPassword == null) {
                break missingId;
            }

            id = R.id.headlineForgotPassword;
            TextView headlineForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (headlineForgotPassword == null) {
                break missingId;
            }

            id = R.id.instructionForgotPassword;
            TextView instructionForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (instructionForgotPassword == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new ActivityForgotPasswordBinding((LinearLayout) rootView, abortForgotPassword,
                    confirmForgotPassword, headlineForgotPassword, instructionForgotPassword);
        }
        // getResourceName turns the failing int id into its package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Assigns the arguments without validation; bind is the path that ensures each one is
     * non-null.
     */
    public ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull Button abortForgotPassword, @NonNull Button confirmForgotPassword,
            @NonNull TextView headlineForgotPassword,
            @NonNull TextView instructionForgotPassword) {
        this.rootView = rootView;
        this.abortForgotPassword = abortForgotPassword;
        this.confirmForgotPassword = confirmForgotPassword;
        this.headlineForgotPassword = headlineForgotPassword;
        this.instructionForgotPassword = instructionForgotPassword;
    }

    /**
     * Same object as getRootView, typed as View to satisfy ViewBinding.
     */
    @Override
    @NonNull public View getRoot() {
        return rootView;
    }
}
