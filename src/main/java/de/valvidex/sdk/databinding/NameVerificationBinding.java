/*
 * Binds the view_name_verification layout, whose root must be a LinearLayout, and exposes that
 * root. Both inflate overloads end in bind, which builds the binding.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.valvidex.sdk.R;

/** View binding for the view_name_verification layout. */
public final class NameVerificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public NameVerificationBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NameVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NameVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_name_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NameVerificationBinding bind(@NonNull View rootView) {
        // The explicit check catches null from Java callers, since the annotation is not enforced
        // at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new NameVerificationBinding((LinearLayout) rootView);
    }
}
