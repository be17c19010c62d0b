/*
 * Wraps a layout with a LinearLayout root and keeps references to an ImageView, a details
 * LinearLayout and three TextView instances. Callers use either inflate overload, which inflates
 * the layout and forwards its root to bind, or call bind on a root they already have. bind
 * resolves each child in a fixed order and throws on the first one it cannot find, so a returned
 * binding holds no null views. All references are final.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R;

/** View binding for the view_spinner_item layout. */
public final class ViewSpinnerItemBinding implements ViewBinding {
    /**
     * The layout root, also exposed by getRoot. bind casts it to LinearLayout only after all five
     * children are found.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView collapseImageView;

    @NonNull
    public final TextView eSignatureHash;

    @NonNull
    public final LinearLayout linearLayoutDetails;

    @NonNull
    public final TextView textViewHash;

    @NonNull
    public final TextView textViewTitle;

    @NonNull public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ViewSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root receives no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it always returns the layout root rather than the
        // parent; attaching is done by addView below. A true attachToParent with a null parent
        // throws NullPointerException there.
        View root = inflater.inflate(R.layout.view_spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSpinnerItemBinding bind(@NonNull View rootView) {
        // On the first missing required view, leave the block and report its id.
        int id;
        // Example: if collapseImageView and e_signature_hash are present but linearLayoutDetails
        // is not, id equals R.id.linearLayoutDetails at the break. textViewHash and textViewTitle
        // are never looked up.
        missingId: {
            id = R.id.collapseImageView;
            ImageView collapseImageView = ViewBindings.findChildViewById(rootView, id);
            if (collapseImageView == null) {
                break missingId;
            }

            id = R.id.e_signature_hash;
            TextView eSignatureHash = ViewBindings.findChildViewById(rootView, id);
            if (eSignatureHash == null) {
                break missingId;
            }

            id = R.id.linearLayoutDetails;
            LinearLayout linearLayoutDetails = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutDetails == null) {
                break missingId;
            }

            id = R.id.textViewHash;
            TextView textViewHash = ViewBindings.findChildViewById(rootView, id);
            if (textViewHash == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The argument order must match the
            // constructor, where three parameters are TextView and could be swapped without a
            // compile error.
            return new ViewSpinnerItemBinding((LinearLayout) rootView, collapseImageView,
                    eSignatureHash, linearLayoutDetails, textViewHash, textViewTitle);
        }
        // Converts the last assigned id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stores the views as passed without any null check. bind is the path that validates them.
     */
    public ViewSpinnerItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView collapseImageView, @NonNull TextView eSignatureHash,
            @NonNull LinearLayout linearLayoutDetails, @NonNull TextView textViewHash,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.collapseImageView = collapseImageView;
        this.eSignatureHash = eSignatureHash;
        this.linearLayoutDetails = linearLayoutDetails;
        this.textViewHash = textViewHash;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Satisfies ViewBinding with the same LinearLayout that getRootView returns, typed as View.
     */
    @Override
    @NonNull public View getRoot() {
        return rootView;
    }
}
