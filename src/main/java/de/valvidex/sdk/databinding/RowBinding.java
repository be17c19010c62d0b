/*
 * Holds typed references to the icon and title views of the row layout, so callers can reach them
 * without repeated lookups. Both inflate overloads create the layout and pass its root to bind,
 * which resolves the two children once and throws if either is absent; bind can also be called
 * directly on a row view that was inflated elsewhere.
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

/**
 * The type Row binding.
 */
public final class RowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView rowIcon;

    @NonNull
    public final TextView rowTitle;

    public RowBinding(@NonNull LinearLayout rootView,
                      @NonNull ImageView rowIcon,
                      @NonNull TextView rowTitle) {
        this.rootView = rootView;
        this.rowIcon = rowIcon;
        this.rowTitle = rowTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate row binding.
     *
     * @param inflater the inflater
     * @return the row binding
     */
    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate row binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the row binding
     */
    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so the parent only supplies layout
        // parameters and the attach happens explicitly below; with a null parent and
        // attachToParent set to true, the call fails with a NullPointerException at addView.
        View root = inflater.inflate(R.layout.row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind row binding.
     *
     * @param rootView the root view
     * @return the row binding
     */
    @NonNull
    public static RowBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block works as an early exit: the first lookup that returns null records its
        // ID and breaks out, so only that one ID is reported even when later views are missing
        // too.
        missingId:
        {
            ImageView rowIcon = ViewBindings.findChildViewById(rootView, R.id.row_icon);
            if (rowIcon == null) {
                id = R.id.row_icon;
                break missingId;
            }

            TextView rowTitle = ViewBindings.findChildViewById(rootView, R.id.row_title);
            if (rowTitle == null) {
                id = R.id.row_title;
                break missingId;
            }

            // The cast throws a ClassCastException if the layout's top view is not a LinearLayout.
            return new RowBinding((LinearLayout) rootView, rowIcon, rowTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
