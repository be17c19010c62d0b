/*
 * Gives typed access to the views of the verify ID layout: a root ConstraintLayout, two text views
 * used as continue and quit controls, a Lottie logo animation, and a title and description.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing root
 * to bind. bind resolves the five children in declaration order and creates the binding only when
 * all of them are present, otherwise it throws naming the first missing ID.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;

/**
 * The type Verify id binding.
 */
public final class VerifyIdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView continueInstantButton;

    @NonNull
    public final LottieAnimationView idnowLogo;

    @NonNull
    public final TextView quitInstantButton;

    @NonNull
    public final TextView verifyDesc;

    @NonNull
    public final TextView verifyTitle;

    /**
     * No checks are made here, so only instances built by bind are guaranteed to reference views
     * found under the root.
     */
    public VerifyIdBinding(@NonNull ConstraintLayout rootView,
                           @NonNull TextView continueInstantButton,
                           @NonNull LottieAnimationView idnowLogo,
                           @NonNull TextView quitInstantButton, @NonNull TextView verifyDesc,
                           @NonNull TextView verifyTitle) {
        this.rootView = rootView;
        this.continueInstantButton = continueInstantButton;
        this.idnowLogo = idnowLogo;
        this.quitInstantButton = quitInstantButton;
        this.verifyDesc = verifyDesc;
        this.verifyTitle = verifyTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate verify id binding.
     *
     * @param inflater the inflater
     * @return the verify id binding
     */
    @NonNull
    public static VerifyIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate verify id binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the verify id binding
     */
    @NonNull
    public static VerifyIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only provides layout parameters, and attaching
        // is left to the step below.
        View root = inflater.inflate(R.layout.verifyid, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
            // a NullPointerException; the view is attached before bind checks its children.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind verify id binding.
     *
     * @param rootView the root view
     * @return the verify id binding
     */
    @NonNull
    public static VerifyIdBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup stores its ID and breaks out here, so later lookups are skipped
        // and only that ID is reported.
        missingId:
        {
            // The lookup returns null if no descendant carries the ID, and throws a
            // ClassCastException at the assignment if the view found is not a TextView.
            TextView continueInstantButton = ViewBindings.findChildViewById(rootView, R.id.continueInstantButton);
            if (continueInstantButton == null) {
                id = R.id.continueInstantButton;
                break missingId;
            }

            LottieAnimationView idnowLogo = ViewBindings.findChildViewById(rootView, R.id.idnow_logo);
            if (idnowLogo == null) {
                id = R.id.idnow_logo;
                break missingId;
            }

            TextView quitInstantButton = ViewBindings.findChildViewById(rootView, R.id.quitInstantButton);
            if (quitInstantButton == null) {
                id = R.id.quitInstantButton;
                break missingId;
            }

            TextView verifyDesc = ViewBindings.findChildViewById(rootView, R.id.verifyDesc);
            if (verifyDesc == null) {
                id = R.id.verifyDesc;
                break missingId;
            }

            TextView verifyTitle = ViewBindings.findChildViewById(rootView, R.id.verifyTitle);
            if (verifyTitle == null) {
                id = R.id.verifyTitle;
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException after
            // all five children were found.
            return new VerifyIdBinding((ConstraintLayout) rootView, continueInstantButton, idnowLogo,
                    quitInstantButton, verifyDesc, verifyTitle);
        }
        // The ID is turned into its full resource name, so a missing title view yields a message
        // ending in id/verifyTitle after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
