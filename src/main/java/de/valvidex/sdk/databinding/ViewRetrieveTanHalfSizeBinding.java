/*
 * Gives typed access to the R_2.layout.view_retrieve_tan_half_size layout: a RelativeLayout root
 * and the same twelve child IDs and field names used by the full-size retrieve-TAN binding. Code
 * that handles one binding's fields can handle the other's the same way. The two inflate overloads
 * produce a view tree and pass it to bind. bind walks the required IDs in order and returns a
 * binding only when all of them resolve, so every field of a returned instance refers to a live,
 * non-null view. The first absent ID ends the process with an exception that carries that ID's
 * resource name.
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
 * Each field is final and set once in the private constructor. A binding can only be created
 * through inflate or bind, never directly.
 */
public final class ViewRetrieveTanHalfSizeBinding implements ViewBinding {
    /**
     * Holds the same object that was passed to bind, typed as RelativeLayout. getRoot is its only
     * way out.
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
     * Stores already-verified views as given. It runs no checks itself, which is why bind is the
     * only caller.
     */
    private ViewRetrieveTanHalfSizeBinding(@NonNull RelativeLayout rootView,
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
     * Delegates with a null parent and no attaching. The caller must add the returned root to a
     * container before it appears.
     */
    @NonNull
    public static ViewRetrieveTanHalfSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Supplying a parent lets inflation build layout params that fit that container type.
     * Attaching is optional and happens only when attachToParent is true, in which case parent
     * must not be null.
     */
    @NonNull
    public static ViewRetrieveTanHalfSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so root is the layout's own top-level view and never
        // the parent. This is what makes the later cast to RelativeLayout in bind hold.
        View root = inflater.inflate(R_2.layout.view_retrieve_tan_half_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Shares the same lookup and validation path as a root supplied directly to bind. Inflated
        // and externally supplied views are checked identically.
        return bind(root);
    }

    /**
     * Looks up each required child under rootView, one ID after another, in field order. It
     * returns on full success. On any null it leaves the labelled block with id set to the failing
     * ID.
     */
    @NonNull
    public static ViewRetrieveTanHalfSizeBinding bind(@NonNull View rootView) {
        int id;
        // Assigning id before every lookup is what lets a single break report the right view.
        // Reordering an assignment after its lookup would report the previous ID instead.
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

            // Reached only when all twelve lookups returned non-null. The root is narrowed to
            // RelativeLayout here, so a root of another type fails with a ClassCastException after
            // the children are found.
            return new ViewRetrieveTanHalfSizeBinding((RelativeLayout) rootView, bottomButtonLayout,
                    buttonRetrieveTan, editTextInsertEmail, editTextInsertMobileNr, emailCheckBox,
                    identCodeByEmailContainer, identCodeBySMSContainer, mobileNumberTextview,
                    phoneCheckBox, retrieveTanContent, textRequestIdentCode, verifyInfoTextview);
        }
        // The failure path turns the stored ID into its resource name so the message names the
        // view. The result is a NullPointerException, not a checked exception, so callers are not
        // forced to catch it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
