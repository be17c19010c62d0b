/*
 * Binds the PDF viewer layout (R.layout.view_pdf_webview), exposing a document Spinner, a loading
 * ProgressBar and a Util_CustomWebView as typed final fields. inflate creates the tree and passes
 * its root to bind, which looks up the three children by id and throws with the first absent one.
 * The root LinearLayout also serves as the container field.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R;
import de.valvidex.sdk.util.Util_CustomWebView;

public final class PdfWebViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Spinner documentSpinner;

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final LinearLayout webViewPDFViewContainer;

    /**
     * Typed as the SDK's Util_CustomWebView, so the layout element at R.id.webViewPdf must be that
     * class for bind to succeed.
     */
    @NonNull
    public final Util_CustomWebView webViewPdf;

    public PdfWebViewBinding(@NonNull LinearLayout rootView, @NonNull Spinner documentSpinner,
            @NonNull ProgressBar loadingSpinner, @NonNull LinearLayout webViewPDFViewContainer,
            @NonNull Util_CustomWebView webViewPdf) {
        this.rootView = rootView;
        this.documentSpinner = documentSpinner;
        this.loadingSpinner = loadingSpinner;
        this.webViewPDFViewContainer = webViewPDFViewContainer;
        this.webViewPdf = webViewPdf;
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
    public static PdfWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_pdf_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfWebViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.documentSpinner;
            Spinner documentSpinner = ViewBindings.findChildViewById(rootView, id);
            if (documentSpinner == null) {
                break missingId;
            }

            id = R.id.loadingSpinner;
            ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            // No id lookup here: the root view itself is cast and used as the container, since
            // findChildViewById searches only descendants. A root that is not a LinearLayout fails
            // at this cast with ClassCastException.
            LinearLayout webViewPDFViewContainer = (LinearLayout) rootView;

            id = R.id.webViewPdf;
            Util_CustomWebView webViewPdf = ViewBindings.findChildViewById(rootView, id);
            if (webViewPdf == null) {
                break missingId;
            }

            // The same LinearLayout is passed as both rootView and webViewPDFViewContainer, so the
            // two fields are one object and changes made through either show on the other.
            return new PdfWebViewBinding(webViewPDFViewContainer, documentSpinner, loadingSpinner,
                    webViewPDFViewContainer, webViewPdf);
        }
        // Reached only via a break; id still holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
