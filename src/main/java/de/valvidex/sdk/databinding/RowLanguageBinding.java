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

import de.valvidex.sdk.R;

/**
 * The type Row language binding.
 */
public final class RowLanguageBinding implements ViewBinding {
    /**
     * Root of row_language. bind requires the view to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView countryName;

    public RowLanguageBinding(@NonNull ConstraintLayout rootView,
                              @NonNull TextView countryName) {
        this.rootView = rootView;
        this.countryName = countryName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate row language binding.
     *
     * @param inflater the inflater
     * @return the row language binding
     */
    @NonNull
    public static RowLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate row language binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the row language binding
     */
    @NonNull
    public static RowLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation. Attaching happens below and
        // throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.row_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind row language binding.
     *
     * @param rootView the root view
     * @return the row language binding
     */
    @NonNull
    public static RowLanguageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The only required child. If it is missing, the method throws instead of returning a
            // partial binding.
            TextView countryName = ViewBindings.findChildViewById(rootView, R.id.countryName);
            if (countryName == null) {
                id = R.id.countryName;
                break missingId;
            }

            return new RowLanguageBinding((ConstraintLayout) rootView, countryName);
        }
        // id is always assigned before the break, so it names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
