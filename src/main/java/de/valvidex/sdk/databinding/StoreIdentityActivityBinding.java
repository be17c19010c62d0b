/*
 * Gives typed access to the views of the store identity activity layout: the root plus nine
 * children, namely the agreements list and its title, the confirm and quit buttons, three text
 * views and two Lottie animation views. Both inflate overloads end in bind, and callers holding an
 * already inflated root can call bind directly. bind looks the nine children up in declaration
 * order and builds the binding only when every one is found. All fields are final and set once by
 * the constructor, so a binding stays tied to the views it was built from.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;

/**
 * The type Store identity activity binding.
 */
public final class StoreIdentityActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView agreementsList;

    @NonNull
    public final TextView agreementsListTitle;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView explanation;

    @NonNull
    public final LottieAnimationView logo;

    @NonNull
    public final LottieAnimationView poweredByView;

    @NonNull
    public final Button quitButton;

    @NonNull
    public final TextView title;

    /**
     * Arguments are stored without any checks, so only instances created through bind are
     * guaranteed to hold views that were actually found under the root.
     */
    public StoreIdentityActivityBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RecyclerView agreementsList,
                                        @NonNull TextView agreementsListTitle,
                                        @NonNull Button confirmButton,
                                        @NonNull TextView description, @NonNull TextView explanation,
                                        @NonNull LottieAnimationView logo,
                                        @NonNull LottieAnimationView poweredByView,
                                        @NonNull Button quitButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.agreementsList = agreementsList;
        this.agreementsListTitle = agreementsListTitle;
        this.confirmButton = confirmButton;
        this.description = description;
        this.explanation = explanation;
        this.logo = logo;
        this.poweredByView = poweredByView;
        this.quitButton = quitButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate store identity activity binding.
     *
     * @param inflater the inflater
     * @return the store identity activity binding
     */
    @NonNull
    public static StoreIdentityActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build layout parameters from, so the
        // root's layout attributes from XML are not applied until the view is added to a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate store identity activity binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the store identity activity binding
     */
    @NonNull
    public static StoreIdentityActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater; a null parent combined with attachToParent
        // set to true throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.store_identity_activity, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws, the root has already
            // been attached to the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind store identity activity binding.
     *
     * @param rootView the root view
     * @return the store identity activity binding
     */
    @NonNull
    public static StoreIdentityActivityBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null stores its ID and breaks out of this block, skipping
        // every later lookup, so the exception names only the first missing view in declaration
        // order.
        missingId:
        {
            // The result type comes from the variable; a view with this ID but of a different
            // class throws a ClassCastException at the assignment instead of yielding null.
            RecyclerView agreementsList = ViewBindings.findChildViewById(rootView, R.id.agreementsList);
            if (agreementsList == null) {
                id = R.id.agreementsList;
                break missingId;
            }

            TextView agreementsListTitle = ViewBindings.findChildViewById(rootView, R.id.agreementsListTitle);
            if (agreementsListTitle == null) {
                id = R.id.agreementsListTitle;
                break missingId;
            }

            Button confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirmButton);
            if (confirmButton == null) {
                id = R.id.confirmButton;
                break missingId;
            }

            TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
            if (description == null) {
                id = R.id.description;
                break missingId;
            }

            TextView explanation = ViewBindings.findChildViewById(rootView, R.id.explanation);
            if (explanation == null) {
                id = R.id.explanation;
                break missingId;
            }

            LottieAnimationView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
            if (logo == null) {
                id = R.id.logo;
                break missingId;
            }

            LottieAnimationView poweredByView = ViewBindings.findChildViewById(rootView, R.id.poweredByView);
            if (poweredByView == null) {
                id = R.id.poweredByView;
                break missingId;
            }

            Button quitButton = ViewBindings.findChildViewById(rootView, R.id.quitButton);
            if (quitButton == null) {
                id = R.id.quitButton;
                break missingId;
            }

            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException
            // even though all nine children were found.
            return new StoreIdentityActivityBinding((ConstraintLayout) rootView, agreementsList,
                    agreementsListTitle, confirmButton, description, explanation, logo, poweredByView,
                    quitButton, title);
        }
        // getResourceName yields the package:type/entry form, so a missing title view, for
        // example, produces a message ending in id/title preceded by the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
