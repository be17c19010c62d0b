/*
 * Wraps a layout whose root is a LinearLayout and keeps direct references to five of its child
 * views: a button, two LottieAnimationView instances and two TextView instances. Callers get an
 * instance in one of two ways: either inflate overload inflates the layout and passes its root to
 * bind, or they call bind directly on a root they inflated themselves. bind resolves every child
 * by id before it builds the object, so a returned binding never holds a null view. The references
 * are final and never reassigned.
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

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;

/** View binding for the activity_device_support layout. */
public final class ActivityDeviceSupportBinding implements ViewBinding {
    /**
     * Top view of the layout, and the same object that getRoot returns. bind casts the root to
     * LinearLayout only after all five lookups succeed, so a root of another type throws
     * ClassCastException at that point.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button buttonFinish;

    @NonNull
    public final LottieAnimationView idnowLogo;

    @NonNull
    public final LottieAnimationView resolutionAnimation;

    @NonNull
    public final TextView textTryAgain;

    @NonNull
    public final TextView titleRequirement;

    @NonNull public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceSupportBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root gets no layout params from a container
        // and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here, even when a parent is given. The parent only supplies
        // layout params, and the root is added by hand below, so bind always receives the layout's
        // own root and never the parent. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_device_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceSupportBinding bind(@NonNull View rootView) {
        // On the first missing required view, leave the block and report its id.
        int id;
        // Example: if button_finish is found but idnow_logo is not, the break leaves id set to
        // R.id.idnow_logo. The lookups for the last three views are never made.
        missingId: {
            id = R.id.button_finish;
            // findChildViewById searches only the descendants of rootView, so a root that itself
            // carries one of these ids does not satisfy the lookup.
            Button buttonFinish = ViewBindings.findChildViewById(rootView, id);
            if (buttonFinish == null) {
                break missingId;
            }

            id = R.id.idnow_logo;
            LottieAnimationView idnowLogo = ViewBindings.findChildViewById(rootView, id);
            if (idnowLogo == null) {
                break missingId;
            }

            id = R.id.resolution_animation;
            LottieAnimationView resolutionAnimation = ViewBindings.findChildViewById(rootView, id);
            if (resolutionAnimation == null) {
                break missingId;
            }

            id = R.id.text_try_again;
            TextView textTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (textTryAgain == null) {
                break missingId;
            }

            id = R.id.title_requirement;
            TextView titleRequirement = ViewBindings.findChildViewById(rootView, id);
            if (titleRequirement == null) {
                break missingId;
            }

            return new ActivityDeviceSupportBinding((LinearLayout) rootView, buttonFinish,
                    idnowLogo, resolutionAnimation, textTryAgain, titleRequirement);
        }
        // getResourceName gives the full package:type/entry name, so the message ends with id/ and
        // the entry of the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stores the arguments without checking them; only bind verifies that none of them is null.
     */
    public ActivityDeviceSupportBinding(@NonNull LinearLayout rootView, @NonNull Button buttonFinish,
            @NonNull LottieAnimationView idnowLogo, @NonNull LottieAnimationView resolutionAnimation,
            @NonNull TextView textTryAgain, @NonNull TextView titleRequirement) {
        this.rootView = rootView;
        this.buttonFinish = buttonFinish;
        this.idnowLogo = idnowLogo;
        this.resolutionAnimation = resolutionAnimation;
        this.textTryAgain = textTryAgain;
        this.titleRequirement = titleRequirement;
    }

    /**
     * Meets the ViewBinding contract by returning the same LinearLayout as getRootView, typed only
     * as View.
     */
    @Override
    @NonNull public View getRoot() {
        return rootView;
    }
}
