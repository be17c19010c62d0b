/*
 * Maps the R_2.layout.view_retrieve_tan layout onto typed, final references to its RelativeLayout
 * root and twelve child views. Callers use these fields instead of searching the view tree
 * themselves. Both inflate overloads build the view tree from the layout resource and then hand
 * the root to bind. bind finds each required child by ID in a fixed order. It creates a binding
 * only when every lookup succeeds, so no field of a returned instance is ever null. The first
 * absent view stops the process with an exception that names its resource.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R_2;

/**
 * Instances come only from bind, because the constructor is private. Each reference is fixed once
 * it is built, so a binding stays tied to the single view tree it was created from.
 */
public final class ViewRetrieveTanBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. This is the same object bind received, narrowed to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomButtonLayout;

    @NonNull
    public final Button buttonRetrieveTan;

    @NonNull
    public final EditText editTextInsertEmail;

    @NonNull
    public final EditText editTextInsertMobileNr;

    @NonNull
    public final ImageView emailCheckBox;

    @NonNull
    public final RelativeLayout identCodeByEmailContainer;

    @NonNull
    public final RelativeLayout identCodeBySMSContainer;

    @NonNull
    public final TextView mobileNumberTextview;

    @NonNull
    public final ImageView phoneCheckBox;

    @NonNull
    public final TextView retrieveTanContent;

    @NonNull
    public final TextView textRequestIdentCode;

    @NonNull
    public final TextView verifyInfoTextview;

    /**
     * Only stores the views that bind has already found and checked. It does no lookup or
     * validation of its own, so callers must reach it through bind to keep the non-null guarantee.
     */
    private ViewRetrieveTanBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomButtonLayout, @NonNull Button buttonRetrieveTan,
            @NonNull EditText editTextInsertEmail, @NonNull EditText editTextInsertMobileNr,
            @NonNull ImageView emailCheckBox, @NonNull RelativeLayout identCodeByEmailContainer,
            @NonNull RelativeLayout identCodeBySMSContainer,
            @NonNull TextView mobileNumberTextview, @NonNull ImageView phoneCheckBox,
            @NonNull TextView retrieveTanContent, @NonNull TextView textRequestIdentCode,
            @NonNull TextView verifyInfoTextview) {
        this.rootView = rootView;
        this.bottomButtonLayout = bottomButtonLayout;
        this.buttonRetrieveTan = buttonRetrieveTan;
        this.editTextInsertEmail = editTextInsertEmail;
        this.editTextInsertMobileNr = editTextInsertMobileNr;
        this.emailCheckBox = emailCheckBox;
        this.identCodeByEmailContainer = identCodeByEmailContainer;
        this.identCodeBySMSContainer = identCodeBySMSContainer;
        this.mobileNumberTextview = mobileNumberTextview;
        this.phoneCheckBox = phoneCheckBox;
        this.retrieveTanContent = retrieveTanContent;
        this.textRequestIdentCode = textRequestIdentCode;
        this.verifyInfoTextview = verifyInfoTextview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent. The root gets no parent-derived layout params and
     * is left detached, for the caller to place.
     */
    @NonNull
    public static ViewRetrieveTanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, shapes how the root's layout params are built. attachToParent
     * decides whether the root is also added to that parent. If attachToParent is true, parent
     * must be non-null, because it is dereferenced directly.
     */
    @NonNull
    public static ViewRetrieveTanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. Attaching is done separately below, so the value returned
        // from inflate is always the layout's own root and never the parent. bind relies on that,
        // because it casts this view to RelativeLayout.
        View root = inflater.inflate(R_2.layout.view_retrieve_tan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root that was inflated elsewhere. It searches its descendants for the twelve IDs
     * in declaration order. For example, if both bottomButtonLayout and buttonRetrieveTan were
     * absent, only bottomButtonLayout would be reported, because the search stops at the first
     * gap.
     */
    @NonNull
    public static ViewRetrieveTanBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so a break leaves id holding exactly
        // the view that was not found. The code after the block can then name that view without
        // tracking it separately.
        missingId: {
            id = R_2.id.bottomButtonLayout;
            LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonLayout == null) {
                break missingId;
            }

            id = R_2.id.buttonRetrieveTan;
            Button buttonRetrieveTan = ViewBindings.findChildViewById(rootView, id);
            if (buttonRetrieveTan == null) {
                break missingId;
            }

            id = R_2.id.editTextInsertEmail;
            EditText editTextInsertEmail = ViewBindings.findChildViewById(rootView, id);
            if (editTextInsertEmail == null) {
                break missingId;
            }

            id = R_2.id.editTextInsertMobileNr;
            EditText editTextInsertMobileNr = ViewBindings.findChildViewById(rootView, id);
            if (editTextInsertMobileNr == null) {
                break missingId;
            }

            id = R_2.id.emailCheckBox;
            ImageView emailCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (emailCheckBox == null) {
                break missingId;
            }

            id = R_2.id.identCodeByEmailContainer;
            RelativeLayout identCodeByEmailContainer = ViewBindings.findChildViewById(rootView, id);
            if (identCodeByEmailContainer == null) {
                break missingId;
            }

            id = R_2.id.identCodeBySMSContainer;
            RelativeLayout identCodeBySMSContainer = ViewBindings.findChildViewById(rootView, id);
            if (identCodeBySMSContainer == null) {
                break missingId;
            }

            id = R_2.id.mobile_number_textview;
            TextView mobileNumberTextview = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumberTextview == null) {
                break missingId;
            }

            id = R_2.id.phoneCheckBox;
            ImageView phoneCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (phoneCheckBox == null) {
                break missingId;
            }

            id = R_2.id.retrieve_tan_content;
            TextView retrieveTanContent = ViewBindings.findChildViewById(rootView, id);
            if (retrieveTanContent == null) {
                break missingId;
            }

            id = R_2.id.textRequestIdentCode;
            TextView textRequestIdentCode = ViewBindings.findChildViewById(rootView, id);
            if (textRequestIdentCode == null) {
                break missingId;
            }

            id = R_2.id.verify_info_textview;
            TextView verifyInfoTextview = ViewBindings.findChildViewById(rootView, id);
            if (verifyInfoTextview == null) {
                break missingId;
            }

            // The cast runs only after every child is found. A root of another type therefore
            // fails here with a ClassCastException, not with the missing-view error.
            return new ViewRetrieveTanBinding((RelativeLayout) rootView, bottomButtonLayout,
                    buttonRetrieveTan, editTextInsertEmail, editTextInsertMobileNr, emailCheckBox,
                    identCodeByEmailContainer, identCodeBySMSContainer, mobileNumberTextview,
                    phoneCheckBox, retrieveTanContent, textRequestIdentCode, verifyInfoTextview);
        }
        // Converts the numeric ID into its resource name so the message identifies the absent view
        // by name, not by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
