package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R;

/**
 * The type Powered by layout binding.
 */
public final class PoweredByLayoutBinding implements ViewBinding {
    /**
     * Root of powered_by_layout. bind casts the view to FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView iconPoweredBy;

    /**
     * StoreIdentityActivityBinding uses the same ID for a LottieAnimationView. In this layout that
     * ID must name a LinearLayout, or the lookup throws ClassCastException.
     */
    @NonNull
    public final LinearLayout poweredByView;

    public PoweredByLayoutBinding(@NonNull FrameLayout rootView,
                                  @NonNull ImageView iconPoweredBy,
                                  @NonNull LinearLayout poweredByView) {
        this.rootView = rootView;
        this.iconPoweredBy = iconPoweredBy;
        this.poweredByView = poweredByView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate powered by layout binding.
     *
     * @param inflater the inflater
     * @return the powered by layout binding
     */
    @NonNull
    public static PoweredByLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate powered by layout binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the powered by layout binding
     */
    @NonNull
    public static PoweredByLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only gives layout params. It is attached afterwards only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.powered_by_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind powered by layout binding.
     *
     * @param rootView the root view
     * @return the powered by layout binding
     */
    @NonNull
    public static PoweredByLayoutBinding bind(@NonNull View rootView) {
        // Views are looked up in field order and the first missing one ends the search, so the
        // exception names only that view even if both are absent.
        int id;
        missingId:
        {
            ImageView iconPoweredBy = ViewBindings.findChildViewById(rootView, R.id.icon_powered_by);
            if (iconPoweredBy == null) {
                id = R.id.icon_powered_by;
                break missingId;
            }

            LinearLayout poweredByView = ViewBindings.findChildViewById(rootView, R.id.poweredByView);
            if (poweredByView == null) {
                id = R.id.poweredByView;
                break missingId;
            }

            // The root is cast only after both children are found, so a missing child is reported
            // before a wrong root type.
            return new PoweredByLayoutBinding((FrameLayout) rootView, iconPoweredBy, poweredByView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
