/*
 * Binds the rerouting layout (R.layout.view_rerouting): a title and a description TextView, a
 * continue TextView, a cancel ImageButton and a try Button become final fields of one object.
 * inflate builds the view tree and passes its root to bind. bind resolves the five child ids in
 * order and throws a NullPointerException with the first that is absent; otherwise it casts the
 * root to LinearLayout and constructs the binding.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R;

public final class ReroutingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * An ImageButton rather than a Button, so it carries an image and is read and styled through
     * ImageButton API.
     */
    @NonNull
    public final ImageButton cancelRerouting;

    /**
     * Typed as a TextView, not a Button; the layout element at this id must be a TextView or
     * subclass.
     */
    @NonNull
    public final TextView continueRerouting;

    @NonNull
    public final TextView descRerouting;

    @NonNull
    public final TextView titleRerouting;

    @NonNull
    public final Button tryRerouting;

    public ReroutingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton cancelRerouting,
            @NonNull TextView continueRerouting, @NonNull TextView descRerouting,
            @NonNull TextView titleRerouting, @NonNull Button tryRerouting) {
        this.rootView = rootView;
        this.cancelRerouting = cancelRerouting;
        this.continueRerouting = continueRerouting;
        this.descRerouting = descRerouting;
        this.titleRerouting = titleRerouting;
        this.tryRerouting = tryRerouting;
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
    public static ReroutingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReroutingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; attaching is done
        // explicitly, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_rerouting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReroutingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Every failed lookup breaks out of this block to the throw below, skipping the return; id
        // keeps the value of the lookup that failed.
        missingId: {
            id = R.id.cancelRerouting;
            ImageButton cancelRerouting = ViewBindings.findChildViewById(rootView, id);
            if (cancelRerouting == null) {
                break missingId;
            }

            id = R.id.continueRerouting;
            TextView continueRerouting = ViewBindings.findChildViewById(rootView, id);
            if (continueRerouting == null) {
                break missingId;
            }

            id = R.id.descRerouting;
            TextView descRerouting = ViewBindings.findChildViewById(rootView, id);
            if (descRerouting == null) {
                break missingId;
            }

            id = R.id.titleRerouting;
            TextView titleRerouting = ViewBindings.findChildViewById(rootView, id);
            if (titleRerouting == null) {
                break missingId;
            }

            id = R.id.tryRerouting;
            Button tryRerouting = ViewBindings.findChildViewById(rootView, id);
            if (tryRerouting == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so the layout root must be a LinearLayout;
            // argument order must match the constructor.
            return new ReroutingBinding((LinearLayout) rootView, cancelRerouting, continueRerouting,
                    descRerouting, titleRerouting, tryRerouting);
        }
        // getResourceName converts the failing numeric id into its readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
