/*
 * Binds the PDF web view layout: inflate builds R_2.layout.view_pdf_webview, attaches it if asked,
 * and bind finds the spinner, the progress bar and the Util_CustomWebView below the root, throwing
 * on the first one that is missing. The webViewPDFViewContainer field is the root LinearLayout
 * itself, so it and getRoot return the same object.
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

import de.valvidex.sdk.R_2;
import de.valvidex.sdk.util.Util_CustomWebView;

public final class ViewPdfWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner documentSpinner;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final LinearLayout webViewPDFViewContainer;

  @NonNull
  public final Util_CustomWebView webViewPdf;

  private ViewPdfWebviewBinding(@NonNull LinearLayout rootView, @NonNull Spinner documentSpinner,
      @NonNull ProgressBar loadingSpinner, @NonNull LinearLayout webViewPDFViewContainer,
      @NonNull Util_CustomWebView webViewPdf) {
    this.rootView = rootView;
    this.documentSpinner = documentSpinner;
    this.loadingSpinner = loadingSpinner;
    this.webViewPDFViewContainer = webViewPDFViewContainer;
    this.webViewPdf = webViewPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPdfWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPdfWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, so the returned view is the layout root and
    // not the parent; bind then casts it to LinearLayout.
    View root = inflater.inflate(R_2.layout.view_pdf_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. A root of another class passes the child lookups and then
   * fails with ClassCastException at the casts.
   */
  @NonNull
  public static ViewPdfWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R_2.id.documentSpinner;
      Spinner documentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (documentSpinner == null) {
        break missingId;
      }

      id = R_2.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // Taken by cast, not looked up: findChildViewById searches only descendants, so a container
      // that is the root itself would never be found. No null check is needed because rootView is
      // non-null.
      LinearLayout webViewPDFViewContainer = (LinearLayout) rootView;

      id = R_2.id.webViewPdf;
      Util_CustomWebView webViewPdf = ViewBindings.findChildViewById(rootView, id);
      if (webViewPdf == null) {
        break missingId;
      }

      return new ViewPdfWebviewBinding((LinearLayout) rootView, documentSpinner, loadingSpinner,
          webViewPDFViewContainer, webViewPdf);
    }
    // Example: a root without a webViewPdf child passes both spinner lookups and the container
    // cast, then breaks with id set to R_2.id.webViewPdf, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
