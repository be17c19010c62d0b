package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R;
import de.valvidex.sdk.util.Util_CustomWebView;

/**
 * The type Pdf viewer binding.
 */
public final class PdfViewerBinding implements ViewBinding {
    /**
     * Root of the pdf_viewer layout. bind casts the given view to ConstraintLayout, so a root of
     * any other type throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Util_CustomWebView pdfView;

    public PdfViewerBinding(@NonNull ConstraintLayout rootView,
                            @NonNull Util_CustomWebView pdfView) {
        this.rootView = rootView;
        this.pdfView = pdfView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate pdf viewer binding.
     *
     * @param inflater the inflater
     * @return the pdf viewer binding
     */
    @NonNull
    public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate pdf viewer binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the pdf viewer binding
     */
    @NonNull
    public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params. The
        // view is added below when asked. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.pdf_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind pdf viewer binding.
     *
     * @param rootView the root view
     * @return the pdf viewer binding
     */
    @NonNull
    public static PdfViewerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // A view with this ID that is not a Util_CustomWebView throws ClassCastException here
            // instead of reaching the null check.
            Util_CustomWebView pdfView = ViewBindings.findChildViewById(rootView, R.id.pdfView);
            if (pdfView == null) {
                id = R.id.pdfView;
                break missingId;
            }

            return new PdfViewerBinding((ConstraintLayout) rootView, pdfView);
        }
        // Reached only through the break, with id set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
