/*
 * Wraps a layout with a RelativeLayout root and keeps references to two required child views and
 * one optional one. Either inflate overload inflates the layout and calls bind; bind can also be
 * called on an existing root. Only the required views can make bind throw. The optional view is
 * simply stored as null when the layout lacks it.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R;

/** View binding for the view_sign_contract layout. */
public final class SignContractBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Optional: null whenever the bound root has no descendant with R.id.content, so callers must
     * check it before use. This is the package's own R.id.content, not the platform one.
     */
    @Nullable
    public final LinearLayout content;

    @NonNull
    public final LinearLayout drawingViewPlaceholder;

    @NonNull
    public final TextView textViewResign;

    @NonNull public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SignContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignContractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_sign_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignContractBinding bind(@NonNull View rootView) {
        // On the first missing required view, leave the block and report its id.
        int id;
        missingId: {
            // Looked up without assigning id and without a null check, so an absent content view
            // never triggers the missing-view error.
            LinearLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
            // Required lookups start here. If drawingViewPlaceholder is absent, id holds
            // R.id.drawingViewPlaceholder at the break, and textViewResign is not searched.
            id = R.id.drawingViewPlaceholder;
            LinearLayout drawingViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (drawingViewPlaceholder == null) {
                break missingId;
            }
            id = R.id.textViewResign;
            TextView textViewResign = ViewBindings.findChildViewById(rootView, id);
            if (textViewResign == null) {
                break missingId;
            }
            // content may be null here while the other two views are guaranteed non-null. A root
            // that is not a RelativeLayout throws ClassCastException at this cast.
            return new SignContractBinding((RelativeLayout) rootView, content, drawingViewPlaceholder,
                    textViewResign);
        }
        // Names only a required view, since content can never be the cause.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public SignContractBinding(@NonNull RelativeLayout rootView, @Nullable LinearLayout content,
            @NonNull LinearLayout drawingViewPlaceholder, @NonNull TextView textViewResign) {
        this.rootView = rootView;
        this.content = content;
        this.drawingViewPlaceholder = drawingViewPlaceholder;
        this.textViewResign = textViewResign;
    }

    @Override
    @NonNull public View getRoot() {
        return rootView;
    }
}
