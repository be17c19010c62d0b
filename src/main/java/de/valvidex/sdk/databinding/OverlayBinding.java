/*
 * Wraps the inflated overlay layout (R.layout.view_overlay) in one object that holds a typed,
 * final reference to each named child view, so callers reach them as fields instead of calling
 * findViewById. inflate builds the view tree, optionally adds it to a parent, then hands the root
 * to bind. bind resolves every child id in a fixed sequence and either constructs the binding or
 * throws with the first absent id. Every field is assigned once in the constructor and never
 * reassigned, so a binding stays tied to the single view tree it was built from.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R;
import de.valvidex.sdk.views.ESignConsentView;
import de.valvidex.sdk.views.PDFWebView;
import de.valvidex.sdk.views.SignContractView;

/**
 * This class provides access to the android view's elements
 */
public final class OverlayBinding implements ViewBinding {
    /**
     * The root of the inflated layout itself, not a child found by id; bind casts whatever view it
     * receives to RelativeLayout, so binding a root of any other class fails with
     * ClassCastException before any field is set.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View bufferView;

    @NonNull
    public final Button buttonNext;

    @NonNull
    public final LinearLayout buttonView;

    @NonNull
    public final ImageView contentView;

    @NonNull
    public final TextView declineContractTextView;

    /**
     * Typed as the SDK's own ESignConsentView, so the element at this id in the layout must be
     * that class or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final ESignConsentView eSignConsentView;

    @NonNull
    public final View eSignSeparator;

    @NonNull
    public final LinearLayout eSignatureCheckBoxButtonContainer;

    @NonNull
    public final LinearLayout eSignatureCheckBoxContainer;

    @NonNull
    public final Button eSigningButtonCancel;

    @NonNull
    public final ImageView eSigningButtonCheckDocument;

    @NonNull
    public final ImageView eSigningButtonHideDocument;

    @NonNull
    public final Button eSigningButtonNext;

    @NonNull
    public final RelativeLayout eSigningExpandViewContainer;

    @NonNull
    public final RelativeLayout eSigningNativeContainer;

    @NonNull
    public final RelativeLayout eSigningNativeContent;

    @NonNull
    public final RelativeLayout eSigningProgressContainer;

    @NonNull
    public final TextView eSigningProgressTextView;

    @NonNull
    public final LinearLayout eSigningSuccessContainer;

    @NonNull
    public final TextView eSigningTextViewHeader;

    @NonNull
    public final RelativeLayout eSigningWebViewContainer;

    /**
     * Held as a RelativeLayout regardless of its name; the declared type here has to match the
     * element the layout uses for this id, or bind fails with a ClassCastException.
     */
    @NonNull
    public final RelativeLayout linearLayoutSignatureButtons;

    @NonNull
    public final WebView openTrustWebView;

    /**
     * A separate field from openTrustWebView, resolved from its own id, so each WebView is
     * configured and loaded through its own reference.
     */
    @NonNull
    public final WebView openTrustWebViewTC;

    /**
     * Uses the SDK's PDFWebView type rather than a plain WebView, so the layout element at
     * R.id.pdfWebView must be of that class for bind to succeed.
     */
    @NonNull
    public final PDFWebView pdfWebView;

    /**
     * Filled from the layout id preapreeSigningViewContainer through a constructor parameter of
     * that same spelling, so the field name and the resource id differ; search for both when
     * tracing this view.
     */
    @NonNull
    public final RelativeLayout preparingSigningViewContainer;

    @NonNull
    public final TextView prepareDesc;

    @NonNull
    public final TextView prepareTitle;

    @NonNull
    public final TextView progressBarDescription;

    @NonNull
    public final TextView progressBarHeadline;

    @NonNull
    public final ProgressBar progressBarLoadingContract;

    @NonNull
    public final ProgressBar progressBarPrepareSigningLoading;

    /**
     * Typed as Button even though the name ends in TextView; the layout element must be a Button
     * or subclass at this id.
     */
    @NonNull
    public final Button showContractTextView;

    @NonNull
    public final SignContractView signContractView;

    /**
     * Resolved from the layout id verfy_loading, so the underscore resource name and this
     * camel-case field refer to the same view.
     */
    @NonNull
    public final LinearLayout verfyLoading;

    /**
     * Resolved from the layout id view_background_progress; like verfyLoading, the field name is a
     * camel-case form of the resource name.
     */
    @NonNull
    public final LinearLayout viewBackgroundProgress;

    /**
     * Parameters are positional and many share a type (several TextViews, RelativeLayouts and
     * LinearLayouts), so swapping two in this list or in the call at the end of bind still
     * compiles but silently wires the wrong view to a field; keep both lists in the same order.
     */
    public OverlayBinding(@NonNull RelativeLayout rootView, @NonNull View bufferView,
            @NonNull Button buttonNext, @NonNull LinearLayout buttonView,
            @NonNull ImageView contentView, @NonNull TextView declineContractTextView,
            @NonNull ESignConsentView eSignConsentView, @NonNull View eSignSeparator,
            @NonNull LinearLayout eSignatureCheckBoxButtonContainer,
            @NonNull LinearLayout eSignatureCheckBoxContainer, @NonNull Button eSigningButtonCancel,
            @NonNull ImageView eSigningButtonCheckDocument,
            @NonNull ImageView eSigningButtonHideDocument, @NonNull Button eSigningButtonNext,
            @NonNull RelativeLayout eSigningExpandViewContainer,
            @NonNull RelativeLayout eSigningNativeContainer,
            @NonNull RelativeLayout eSigningNativeContent,
            @NonNull RelativeLayout eSigningProgressContainer,
            @NonNull TextView eSigningProgressTextView,
            @NonNull LinearLayout eSigningSuccessContainer,
            @NonNull TextView eSigningTextViewHeader,
            @NonNull RelativeLayout eSigningWebViewContainer,
            @NonNull RelativeLayout linearLayoutSignatureButtons,
            @NonNull WebView openTrustWebView, @NonNull WebView openTrustWebViewTC,
            @NonNull PDFWebView pdfWebView,
            @NonNull RelativeLayout preapreeSigningViewContainer,
            @NonNull TextView prepareDesc,
            @NonNull TextView prepareTitle,
            @NonNull TextView progressBarDescription,
            @NonNull TextView progressBarHeadline,
            @NonNull ProgressBar progressBarLoadingContract,
            @NonNull ProgressBar progressBarPrepareSigningLoading,
            @NonNull Button showContractTextView,
            @NonNull SignContractView signContractView,
            @NonNull LinearLayout verfyLoading,
            @NonNull LinearLayout viewBackgroundProgress) {
        // Only copies references: nothing is checked, created or measured here, so non-null fields
        // are guaranteed only when the binding comes from bind, which returns solely after every
        // lookup succeeds.
        this.rootView = rootView;
        this.bufferView = bufferView;
        this.buttonNext = buttonNext;
        this.buttonView = buttonView;
        this.contentView = contentView;
        this.declineContractTextView = declineContractTextView;
        this.eSignConsentView = eSignConsentView;
        this.eSignSeparator = eSignSeparator;
        this.eSignatureCheckBoxButtonContainer = eSignatureCheckBoxButtonContainer;
        this.eSignatureCheckBoxContainer = eSignatureCheckBoxContainer;
        this.eSigningButtonCancel = eSigningButtonCancel;
        this.eSigningButtonCheckDocument = eSigningButtonCheckDocument;
        this.eSigningButtonHideDocument = eSigningButtonHideDocument;
        this.eSigningButtonNext = eSigningButtonNext;
        this.eSigningExpandViewContainer = eSigningExpandViewContainer;
        this.eSigningNativeContainer = eSigningNativeContainer;
        this.eSigningNativeContent = eSigningNativeContent;
        this.eSigningProgressContainer = eSigningProgressContainer;
        this.eSigningProgressTextView = eSigningProgressTextView;
        this.eSigningSuccessContainer = eSigningSuccessContainer;
        this.eSigningTextViewHeader = eSigningTextViewHeader;
        this.eSigningWebViewContainer = eSigningWebViewContainer;
        this.linearLayoutSignatureButtons = linearLayoutSignatureButtons;
        this.openTrustWebView = openTrustWebView;
        this.openTrustWebViewTC = openTrustWebViewTC;
        this.pdfWebView = pdfWebView;
        // The parameter spelled preapreeSigningViewContainer is stored under the field name
        // preparingSigningViewContainer.
        this.preparingSigningViewContainer = preapreeSigningViewContainer;
        this.prepareDesc = prepareDesc;
        this.prepareTitle = prepareTitle;
        this.progressBarDescription = progressBarDescription;
        this.progressBarHeadline = progressBarHeadline;
        this.progressBarLoadingContract = progressBarLoadingContract;
        this.progressBarPrepareSigningLoading = progressBarPrepareSigningLoading;
        this.showContractTextView = showContractTextView;
        this.signContractView = signContractView;
        this.verfyLoading = verfyLoading;
        this.viewBackgroundProgress = viewBackgroundProgress;
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout so callers can use
     * RelativeLayout-specific API without casting.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies the ViewBinding contract, which exposes the root as a plain View, for example
        // for passing to setContentView.
        return rootView;
    }

    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to generate layout params from, so the
        // root's layout_ attributes from XML are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; the parent, when given, is
        // used only to build matching layout params. Attachment is done explicitly below, so the
        // returned root is always the inflated layout root rather than the parent.
        View root = inflater.inflate(R.layout.view_overlay, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; addView keeps the layout
            // params the inflater created from parent.
            parent.addView(root);
        }
        // Attachment happens before bind, so if bind throws for a missing id the inflated root has
        // already been added to parent when the exception propagates.
        return bind(root);
    }

    @NonNull
    public static OverlayBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // The labeled block gives every failed lookup one exit: each break jumps past the return
        // to the shared throw below, while id still holds the value assigned just before the
        // failed lookup. Reaching the end of the block any other way is impossible because it ends
        // in a return.
        missingId: {
            id = R.id.bufferView;
            // ViewBindings.findChildViewById searches only the descendants of rootView and returns
            // null when nothing matches or when rootView is not a ViewGroup; in that last case
            // this first lookup already fails and the error names bufferView.
            View bufferView = ViewBindings.findChildViewById(rootView, id);
            if (bufferView == null) {
                break missingId;
            }

            id = R.id.buttonNext;
            // The generic return is cast by this assignment, so a view of the wrong class at this
            // id throws ClassCastException here instead of the missing-view exception below.
            Button buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.buttonView;
            LinearLayout buttonView = ViewBindings.findChildViewById(rootView, id);
            if (buttonView == null) {
                break missingId;
            }

            id = R.id.contentView;
            ImageView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.declineContractTextView;
            TextView declineContractTextView = ViewBindings.findChildViewById(rootView, id);
            if (declineContractTextView == null) {
                break missingId;
            }

            id = R.id.eSignConsentView;
            // Same lookup for a custom view class; the layout must instantiate ESignConsentView
            // here, otherwise the assignment throws ClassCastException.
            ESignConsentView eSignConsentView = ViewBindings.findChildViewById(rootView, id);
            if (eSignConsentView == null) {
                break missingId;
            }

            id = R.id.eSignSeparator;
            View eSignSeparator = ViewBindings.findChildViewById(rootView, id);
            if (eSignSeparator == null) {
                break missingId;
            }

            id = R.id.eSignatureCheckBoxButtonContainer;
            LinearLayout eSignatureCheckBoxButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (eSignatureCheckBoxButtonContainer == null) {
                break missingId;
            }

            id = R.id.eSignatureCheckBoxContainer;
            LinearLayout eSignatureCheckBoxContainer = ViewBindings.findChildViewById(rootView, id);
            if (eSignatureCheckBoxContainer == null) {
                break missingId;
            }

            id = R.id.eSigningButtonCancel;
            Button eSigningButtonCancel = ViewBindings.findChildViewById(rootView, id);
            if (eSigningButtonCancel == null) {
                break missingId;
            }

            id = R.id.eSigningButtonCheckDocument;
            ImageView eSigningButtonCheckDocument = ViewBindings.findChildViewById(rootView, id);
            if (eSigningButtonCheckDocument == null) {
                break missingId;
            }

            id = R.id.eSigningButtonHideDocument;
            ImageView eSigningButtonHideDocument = ViewBindings.findChildViewById(rootView, id);
            if (eSigningButtonHideDocument == null) {
                break missingId;
            }

            id = R.id.eSigningButtonNext;
            Button eSigningButtonNext = ViewBindings.findChildViewById(rootView, id);
            if (eSigningButtonNext == null) {
                break missingId;
            }

            id = R.id.eSigningExpandViewContainer;
            RelativeLayout eSigningExpandViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (eSigningExpandViewContainer == null) {
                break missingId;
            }

            id = R.id.eSigningNativeContainer;
            RelativeLayout eSigningNativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (eSigningNativeContainer == null) {
                break missingId;
            }

            id = R.id.eSigningNativeContent;
            RelativeLayout eSigningNativeContent = ViewBindings.findChildViewById(rootView, id);
            if (eSigningNativeContent == null) {
                break missingId;
            }

            id = R.id.eSigningProgressContainer;
            RelativeLayout eSigningProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (eSigningProgressContainer == null) {
                break missingId;
            }

            id = R.id.eSigningProgressTextView;
            TextView eSigningProgressTextView = ViewBindings.findChildViewById(rootView, id);
            if (eSigningProgressTextView == null) {
                break missingId;
            }

            id = R.id.eSigningSuccessContainer;
            LinearLayout eSigningSuccessContainer = ViewBindings.findChildViewById(rootView, id);
            if (eSigningSuccessContainer == null) {
                break missingId;
            }

            id = R.id.eSigningTextViewHeader;
            TextView eSigningTextViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (eSigningTextViewHeader == null) {
                break missingId;
            }

            id = R.id.eSigningWebViewContainer;
            RelativeLayout eSigningWebViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (eSigningWebViewContainer == null) {
                break missingId;
            }

            id = R.id.linearLayoutSignatureButtons;
            // Looked up and cast as RelativeLayout; changing the element type in the layout
            // requires changing this local, the field and the constructor parameter together.
            RelativeLayout linearLayoutSignatureButtons = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutSignatureButtons == null) {
                break missingId;
            }

            id = R.id.openTrustWebView;
            WebView openTrustWebView = ViewBindings.findChildViewById(rootView, id);
            if (openTrustWebView == null) {
                break missingId;
            }

            id = R.id.openTrustWebViewTC;
            WebView openTrustWebViewTC = ViewBindings.findChildViewById(rootView, id);
            if (openTrustWebViewTC == null) {
                break missingId;
            }

            id = R.id.pdfWebView;
            PDFWebView pdfWebView = ViewBindings.findChildViewById(rootView, id);
            if (pdfWebView == null) {
                break missingId;
            }

            // The resource id keeps the spelling preapreeSigningViewContainer while the local uses
            // preparingSigningViewContainer; renaming the id in the layout must be mirrored here.
            id = R.id.preapreeSigningViewContainer;
            RelativeLayout preparingSigningViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (preparingSigningViewContainer == null) {
                break missingId;
            }

            id = R.id.prepareDesc;
            TextView prepareDesc = ViewBindings.findChildViewById(rootView, id);
            if (prepareDesc == null) {
                break missingId;
            }

            id = R.id.prepareTitle;
            TextView prepareTitle = ViewBindings.findChildViewById(rootView, id);
            if (prepareTitle == null) {
                break missingId;
            }

            id = R.id.progressBarDescription;
            TextView progressBarDescription = ViewBindings.findChildViewById(rootView, id);
            if (progressBarDescription == null) {
                break missingId;
            }

            id = R.id.progressBarHeadline;
            TextView progressBarHeadline = ViewBindings.findChildViewById(rootView, id);
            if (progressBarHeadline == null) {
                break missingId;
            }

            id = R.id.progressBarLoadingContract;
            ProgressBar progressBarLoadingContract = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoadingContract == null) {
                break missingId;
            }

            id = R.id.progressBarPrepareSigningLoading;
            ProgressBar progressBarPrepareSigningLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPrepareSigningLoading == null) {
                break missingId;
            }

            id = R.id.showContractTextView;
            Button showContractTextView = ViewBindings.findChildViewById(rootView, id);
            if (showContractTextView == null) {
                break missingId;
            }

            id = R.id.signContractView;
            SignContractView signContractView = ViewBindings.findChildViewById(rootView, id);
            if (signContractView == null) {
                break missingId;
            }

            // Underscore-style ids such as verfy_loading and view_background_progress are
            // referenced through R.id exactly as spelled in the layout.
            id = R.id.verfy_loading;
            LinearLayout verfyLoading = ViewBindings.findChildViewById(rootView, id);
            if (verfyLoading == null) {
                break missingId;
            }

            id = R.id.view_background_progress;
            LinearLayout viewBackgroundProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewBackgroundProgress == null) {
                break missingId;
            }

            // Only reached after all lookups return non-null. The root is not looked up by id but
            // cast directly, so it must itself be a RelativeLayout; the argument order must match
            // the constructor's parameter list exactly.
            return new OverlayBinding((RelativeLayout) rootView, bufferView, buttonNext, buttonView,
                    contentView, declineContractTextView, eSignConsentView, eSignSeparator,
                    eSignatureCheckBoxButtonContainer, eSignatureCheckBoxContainer,
                    eSigningButtonCancel, eSigningButtonCheckDocument, eSigningButtonHideDocument,
                    eSigningButtonNext, eSigningExpandViewContainer, eSigningNativeContainer,
                    eSigningNativeContent, eSigningProgressContainer, eSigningProgressTextView,
                    eSigningSuccessContainer, eSigningTextViewHeader, eSigningWebViewContainer,
                    linearLayoutSignatureButtons, openTrustWebView, openTrustWebViewTC, pdfWebView,
                    preparingSigningViewContainer, prepareDesc, prepareTitle, progressBarDescription,
                    progressBarHeadline, progressBarLoadingContract, progressBarPrepareSigningLoading,
                    showContractTextView, signContractView, verfyLoading, viewBackgroundProgress);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form, so
        // the message shows which layout id was absent rather than an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that want to recover from an incomplete layout must catch NullPointerException,
        // since bind throws no checked or custom exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
