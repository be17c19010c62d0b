/*
 * Binds the R_2.layout.view_retry_flow layout, whose root is a LinearLayout, to twenty typed
 * fields. Seven are Lottie animation views, and the rest are a scroll view, a nested layout, text
 * views and a save button. Either inflate overload produces the tree and passes its root to bind.
 * bind resolves nineteen child IDs one by one and reuses the root itself for the parent field. A
 * binding is returned only once every lookup succeeds, so all fields are non-null. Otherwise the
 * first missing ID is reported by resource name in an exception.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R_2;

/**
 * The private constructor means instances exist only after bind has checked every view. Every
 * field is final and fixed to one view tree for the binding's lifetime.
 */
public final class ViewRetryFlowBinding implements ViewBinding {
    /**
     * Typed as LinearLayout to match the layout's root. The public parent field refers to this
     * same object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * check1, check2 and check3 are separate animation views, each found under its own ID
     * (check_1, check_2, check_3), so each can be driven on its own.
     */
    @NonNull
    public final LottieAnimationView check1;

    @NonNull
    public final LottieAnimationView check2;

    @NonNull
    public final LottieAnimationView check3;

    @NonNull
    public final ScrollView checkScreenScrollView;

    @NonNull
    public final LottieAnimationView documentBack;

    @NonNull
    public final LottieAnimationView documentFront;

    @NonNull
    public final LinearLayout documentLayout;

    @NonNull
    public final LottieAnimationView documentSelfie;

    @NonNull
    public final LottieAnimationView logoRetryFlow;

    /**
     * Not a separate child: bind fills it from the root cast to LinearLayout, so parent and
     * getRoot() always return the same instance.
     */
    @NonNull
    public final LinearLayout parent;

    @NonNull
    public final TextView retakePhotoRetry;

    @NonNull
    public final TextView reuseDesc;

    @NonNull
    public final TextView reuseTitle;

    @NonNull
    public final TextView vipDocumentBack;

    @NonNull
    public final TextView vipDocumentFront;

    @NonNull
    public final TextView vipDocumentSelfie;

    @NonNull
    public final TextView vipDocumentText1;

    @NonNull
    public final TextView vipDocumentText2;

    @NonNull
    public final TextView vipDocumentText3;

    @NonNull
    public final Button vipSaveButton;

    /**
     * Takes the views in the exact order bind passes them. Adding or moving a view means changing
     * the field, this parameter list, the assignments and the bind call together, or arguments of
     * the same type could silently swap.
     */
    private ViewRetryFlowBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView check1,
            @NonNull LottieAnimationView check2, @NonNull LottieAnimationView check3,
            @NonNull ScrollView checkScreenScrollView, @NonNull LottieAnimationView documentBack,
            @NonNull LottieAnimationView documentFront, @NonNull LinearLayout documentLayout,
            @NonNull LottieAnimationView documentSelfie, @NonNull LottieAnimationView logoRetryFlow,
            @NonNull LinearLayout parent, @NonNull TextView retakePhotoRetry,
            @NonNull TextView reuseDesc, @NonNull TextView reuseTitle,
            @NonNull TextView vipDocumentBack, @NonNull TextView vipDocumentFront,
            @NonNull TextView vipDocumentSelfie, @NonNull TextView vipDocumentText1,
            @NonNull TextView vipDocumentText2, @NonNull TextView vipDocumentText3,
            @NonNull Button vipSaveButton) {
        this.rootView = rootView;
        this.check1 = check1;
        this.check2 = check2;
        this.check3 = check3;
        this.checkScreenScrollView = checkScreenScrollView;
        this.documentBack = documentBack;
        this.documentFront = documentFront;
        this.documentLayout = documentLayout;
        this.documentSelfie = documentSelfie;
        this.logoRetryFlow = logoRetryFlow;
        this.parent = parent;
        this.retakePhotoRetry = retakePhotoRetry;
        this.reuseDesc = reuseDesc;
        this.reuseTitle = reuseTitle;
        this.vipDocumentBack = vipDocumentBack;
        this.vipDocumentFront = vipDocumentFront;
        this.vipDocumentSelfie = vipDocumentSelfie;
        this.vipDocumentText1 = vipDocumentText1;
        this.vipDocumentText2 = vipDocumentText2;
        this.vipDocumentText3 = vipDocumentText3;
        this.vipSaveButton = vipSaveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. Layout params from a container are therefore not
     * applied, and the caller places the root itself.
     */
    @NonNull
    public static ViewRetryFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets inflation build fitting layout params. attachToParent then only
     * controls a manual addView. When attachToParent is true, parent must be non-null because it
     * is used without a check.
     */
    @NonNull
    public static ViewRetryFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the layout's own LinearLayout. If attaching were left to
        // inflate, the returned view would be the parent, and the cast in bind would apply to the
        // wrong view.
        View root = inflater.inflate(R_2.layout.view_retry_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves nineteen descendant IDs in field order before building the binding. A root lacking,
     * for example, both check_2 and reuse_title reports only check_2, because check_2 is looked up
     * first and ends the search.
     */
    @NonNull
    public static ViewRetryFlowBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first records its ID in id. When a lookup comes back null, the break
        // carries that exact ID to the error path below without any extra bookkeeping.
        missingId: {
            id = R_2.id.check_1;
            LottieAnimationView check1 = ViewBindings.findChildViewById(rootView, id);
            if (check1 == null) {
                break missingId;
            }

            id = R_2.id.check_2;
            LottieAnimationView check2 = ViewBindings.findChildViewById(rootView, id);
            if (check2 == null) {
                break missingId;
            }

            id = R_2.id.check_3;
            LottieAnimationView check3 = ViewBindings.findChildViewById(rootView, id);
            if (check3 == null) {
                break missingId;
            }

            id = R_2.id.checkScreenScrollView;
            ScrollView checkScreenScrollView = ViewBindings.findChildViewById(rootView, id);
            if (checkScreenScrollView == null) {
                break missingId;
            }

            id = R_2.id.document_back;
            LottieAnimationView documentBack = ViewBindings.findChildViewById(rootView, id);
            if (documentBack == null) {
                break missingId;
            }

            id = R_2.id.document_front;
            LottieAnimationView documentFront = ViewBindings.findChildViewById(rootView, id);
            if (documentFront == null) {
                break missingId;
            }

            id = R_2.id.document_layout;
            LinearLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
            if (documentLayout == null) {
                break missingId;
            }

            id = R_2.id.document_selfie;
            LottieAnimationView documentSelfie = ViewBindings.findChildViewById(rootView, id);
            if (documentSelfie == null) {
                break missingId;
            }

            id = R_2.id.logo_retry_flow;
            LottieAnimationView logoRetryFlow = ViewBindings.findChildViewById(rootView, id);
            if (logoRetryFlow == null) {
                break missingId;
            }

            // The parent view is the root itself, so no lookup or null check applies and id is not
            // updated. This cast runs before the remaining lookups, so a root that is not a
            // LinearLayout fails here with a ClassCastException even while later children are
            // still unchecked.
            LinearLayout parent = (LinearLayout) rootView;

            // The lookups resume after the root cast. The order stays alphabetical by field name,
            // which decides which ID gets reported when several are missing.
            id = R_2.id.retakePhoto_retry;
            TextView retakePhotoRetry = ViewBindings.findChildViewById(rootView, id);
            if (retakePhotoRetry == null) {
                break missingId;
            }

            id = R_2.id.reuse_desc;
            TextView reuseDesc = ViewBindings.findChildViewById(rootView, id);
            if (reuseDesc == null) {
                break missingId;
            }

            id = R_2.id.reuse_title;
            TextView reuseTitle = ViewBindings.findChildViewById(rootView, id);
            if (reuseTitle == null) {
                break missingId;
            }

            id = R_2.id.vip_document_back;
            TextView vipDocumentBack = ViewBindings.findChildViewById(rootView, id);
            if (vipDocumentBack == null) {
                break missingId;
            }

            id = R_2.id.vip_document_front;
            TextView vipDocumentFront = ViewBindings.findChildViewById(rootView, id);
            if (vipDocumentFront == null) {
                break missingId;
            }

            id = R_2.id.vip_document_selfie;
            TextView vipDocumentSelfie = ViewBindings.findChildViewById(rootView, id);
            if (vipDocumentSelfie == null) {
                break missingId;
            }

            id = R_2.id.vip_document_text_1;
            TextView vipDocumentText1 = ViewBindings.findChildViewById(rootView, id);
            if (vipDocumentText1 == null) {
                break missingId;
            }

            id = R_2.id.vip_document_text_2;
            TextView vipDocumentText2 = ViewBindings.findChildViewById(rootView, id);
            if (vipDocumentText2 == null) {
                break missingId;
            }

            id = R_2.id.vip_document_text_3;
            TextView vipDocumentText3 = ViewBindings.findChildViewById(rootView, id);
            if (vipDocumentText3 == null) {
                break missingId;
            }

            id = R_2.id.vip_save_button;
            Button vipSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (vipSaveButton == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded. The root is cast again for
            // rootView, and that cast cannot fail here because the same cast already passed for
            // parent.
            return new ViewRetryFlowBinding((LinearLayout) rootView, check1, check2, check3,
                    checkScreenScrollView, documentBack, documentFront, documentLayout,
                    documentSelfie, logoRetryFlow, parent, retakePhotoRetry, reuseDesc, reuseTitle,
                    vipDocumentBack, vipDocumentFront, vipDocumentSelfie, vipDocumentText1,
                    vipDocumentText2, vipDocumentText3, vipSaveButton);
        }
        // Turns the recorded numeric ID into its resource name for the message. The failure is
        // raised as an unchecked NullPointerException at the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
