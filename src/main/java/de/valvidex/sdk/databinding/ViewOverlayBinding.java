/*
 * Gives typed, non-null access to the views of the overlay layout. inflate builds the tree from
 * R_2.layout.view_overlay, adds it to a parent if asked, and hands the root to bind. bind looks up
 * all 36 child views by id in a fixed order, stops at the first one that is missing and throws,
 * and otherwise passes every reference to the private constructor. Callers then read the public
 * final fields and getRoot. The binding does no later lookups, so a view swapped into the tree
 * afterwards is not seen through these fields.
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

import de.valvidex.sdk.R_2;
import de.valvidex.sdk.views.ESignConsentView;
import de.valvidex.sdk.views.PDFWebView;
import de.valvidex.sdk.views.SignContractView;

/**
 * Holds one final reference per required view. An instance can only come from bind, called
 * directly or through inflate, because the constructor is private.
 */
public final class ViewOverlayBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; it stays private and is reached only through
   * getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, like eSignSeparator, so any view class under this id passes bind. Fields
   * are only assigned here: no listener, text or visibility is set, so that state belongs to
   * whoever holds the binding.
   */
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
   * Custom types such as this one, PDFWebView and SignContractView must match the view found under
   * their id. findChildViewById is generic, so a view of the wrong class fails with
   * ClassCastException at the assignment in bind instead of being reported as missing.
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

  @NonNull
  public final RelativeLayout linearLayoutSignatureButtons;

  @NonNull
  public final WebView openTrustWebView;

  @NonNull
  public final WebView openTrustWebViewTC;

  @NonNull
  public final PDFWebView pdfWebView;

  @NonNull
  public final RelativeLayout preapreeSigningViewContainer;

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

  @NonNull
  public final Button showContractTextView;

  @NonNull
  public final SignContractView signContractView;

  @NonNull
  public final LinearLayout verfyLoading;

  @NonNull
  public final LinearLayout viewBackgroundProgress;

  /**
   * Stores each argument as given, with no checks, because bind has already proved every one
   * non-null and of the declared type before calling.
   */
  private ViewOverlayBinding(@NonNull RelativeLayout rootView, @NonNull View bufferView,
      @NonNull Button buttonNext, @NonNull LinearLayout buttonView,
      @NonNull ImageView contentView, @NonNull TextView declineContractTextView,
      @NonNull ESignConsentView eSignConsentView, @NonNull View eSignSeparator,
      @NonNull LinearLayout eSignatureCheckBoxButtonContainer,
      @NonNull LinearLayout eSignatureCheckBoxContainer, @NonNull Button eSigningButtonCancel,
      @NonNull ImageView eSigningButtonCheckDocument, @NonNull ImageView eSigningButtonHideDocument,
      @NonNull Button eSigningButtonNext, @NonNull RelativeLayout eSigningExpandViewContainer,
      @NonNull RelativeLayout eSigningNativeContainer, @NonNull RelativeLayout eSigningNativeContent,
      @NonNull RelativeLayout eSigningProgressContainer, @NonNull TextView eSigningProgressTextView,
      @NonNull LinearLayout eSigningSuccessContainer, @NonNull TextView eSigningTextViewHeader,
      @NonNull RelativeLayout eSigningWebViewContainer,
      @NonNull RelativeLayout linearLayoutSignatureButtons, @NonNull WebView openTrustWebView,
      @NonNull WebView openTrustWebViewTC, @NonNull PDFWebView pdfWebView,
      @NonNull RelativeLayout preapreeSigningViewContainer, @NonNull TextView prepareDesc,
      @NonNull TextView prepareTitle, @NonNull TextView progressBarDescription,
      @NonNull TextView progressBarHeadline, @NonNull ProgressBar progressBarLoadingContract,
      @NonNull ProgressBar progressBarPrepareSigningLoading, @NonNull Button showContractTextView,
      @NonNull SignContractView signContractView, @NonNull LinearLayout verfyLoading,
      @NonNull LinearLayout viewBackgroundProgress) {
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
    this.preapreeSigningViewContainer = preapreeSigningViewContainer;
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
   * Returns the same instance on every call, the view bind received; after inflate this is the top
   * element of view_overlay.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container and
   * the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ViewOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws a
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ViewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent's type without attaching it. Attaching by hand below keeps the returned view the
    // layout root in both cases, since inflating with true would return the parent, which bind
    // could not cast.
    View root = inflater.inflate(R_2.layout.view_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root stays added to parent while the
    // call throws.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the ids below, not only one from inflate. rootView
   * itself must be a RelativeLayout or the cast at the end throws. findChildViewById searches only
   * below rootView, so the root's own id is never matched.
   */
  @NonNull
  public static ViewOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Falling out of this block is the only path to the throw. The return inside is reached only
    // after all 36 lookups have found a view.
    missingId: {
      // id is set before each lookup, so after a break it names the lookup that failed. For
      // example, with bufferView present and buttonNext absent, id ends as R_2.id.buttonNext.
      id = R_2.id.bufferView;
      View bufferView = ViewBindings.findChildViewById(rootView, id);
      // Checks run in declaration order and stop at the first miss, so when several views are
      // absent only the earliest one is reported.
      if (bufferView == null) {
        break missingId;
      }

      id = R_2.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R_2.id.buttonView;
      LinearLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R_2.id.contentView;
      ImageView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R_2.id.declineContractTextView;
      TextView declineContractTextView = ViewBindings.findChildViewById(rootView, id);
      if (declineContractTextView == null) {
        break missingId;
      }

      id = R_2.id.eSignConsentView;
      ESignConsentView eSignConsentView = ViewBindings.findChildViewById(rootView, id);
      if (eSignConsentView == null) {
        break missingId;
      }

      id = R_2.id.eSignSeparator;
      View eSignSeparator = ViewBindings.findChildViewById(rootView, id);
      if (eSignSeparator == null) {
        break missingId;
      }

      id = R_2.id.eSignatureCheckBoxButtonContainer;
      LinearLayout eSignatureCheckBoxButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (eSignatureCheckBoxButtonContainer == null) {
        break missingId;
      }

      id = R_2.id.eSignatureCheckBoxContainer;
      LinearLayout eSignatureCheckBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (eSignatureCheckBoxContainer == null) {
        break missingId;
      }

      id = R_2.id.eSigningButtonCancel;
      Button eSigningButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (eSigningButtonCancel == null) {
        break missingId;
      }

      id = R_2.id.eSigningButtonCheckDocument;
      ImageView eSigningButtonCheckDocument = ViewBindings.findChildViewById(rootView, id);
      if (eSigningButtonCheckDocument == null) {
        break missingId;
      }

      id = R_2.id.eSigningButtonHideDocument;
      ImageView eSigningButtonHideDocument = ViewBindings.findChildViewById(rootView, id);
      if (eSigningButtonHideDocument == null) {
        break missingId;
      }

      id = R_2.id.eSigningButtonNext;
      Button eSigningButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (eSigningButtonNext == null) {
        break missingId;
      }

      id = R_2.id.eSigningExpandViewContainer;
      RelativeLayout eSigningExpandViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (eSigningExpandViewContainer == null) {
        break missingId;
      }

      id = R_2.id.eSigningNativeContainer;
      RelativeLayout eSigningNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (eSigningNativeContainer == null) {
        break missingId;
      }

      id = R_2.id.eSigningNativeContent;
      RelativeLayout eSigningNativeContent = ViewBindings.findChildViewById(rootView, id);
      if (eSigningNativeContent == null) {
        break missingId;
      }

      id = R_2.id.eSigningProgressContainer;
      RelativeLayout eSigningProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (eSigningProgressContainer == null) {
        break missingId;
      }

      id = R_2.id.eSigningProgressTextView;
      TextView eSigningProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (eSigningProgressTextView == null) {
        break missingId;
      }

      id = R_2.id.eSigningSuccessContainer;
      LinearLayout eSigningSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (eSigningSuccessContainer == null) {
        break missingId;
      }

      id = R_2.id.eSigningTextViewHeader;
      TextView eSigningTextViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (eSigningTextViewHeader == null) {
        break missingId;
      }

      id = R_2.id.eSigningWebViewContainer;
      RelativeLayout eSigningWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (eSigningWebViewContainer == null) {
        break missingId;
      }

      id = R_2.id.linearLayoutSignatureButtons;
      RelativeLayout linearLayoutSignatureButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSignatureButtons == null) {
        break missingId;
      }

      // openTrustWebView and openTrustWebViewTC use separate ids and both are required, so a
      // layout with only one of them fails here or at the next check.
      id = R_2.id.openTrustWebView;
      WebView openTrustWebView = ViewBindings.findChildViewById(rootView, id);
      if (openTrustWebView == null) {
        break missingId;
      }

      id = R_2.id.openTrustWebViewTC;
      WebView openTrustWebViewTC = ViewBindings.findChildViewById(rootView, id);
      if (openTrustWebViewTC == null) {
        break missingId;
      }

      id = R_2.id.pdfWebView;
      PDFWebView pdfWebView = ViewBindings.findChildViewById(rootView, id);
      if (pdfWebView == null) {
        break missingId;
      }

      id = R_2.id.preapreeSigningViewContainer;
      RelativeLayout preapreeSigningViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (preapreeSigningViewContainer == null) {
        break missingId;
      }

      id = R_2.id.prepareDesc;
      TextView prepareDesc = ViewBindings.findChildViewById(rootView, id);
      if (prepareDesc == null) {
        break missingId;
      }

      id = R_2.id.prepareTitle;
      TextView prepareTitle = ViewBindings.findChildViewById(rootView, id);
      if (prepareTitle == null) {
        break missingId;
      }

      id = R_2.id.progressBarDescription;
      TextView progressBarDescription = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDescription == null) {
        break missingId;
      }

      id = R_2.id.progressBarHeadline;
      TextView progressBarHeadline = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHeadline == null) {
        break missingId;
      }

      id = R_2.id.progressBarLoadingContract;
      ProgressBar progressBarLoadingContract = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingContract == null) {
        break missingId;
      }

      id = R_2.id.progressBarPrepareSigningLoading;
      ProgressBar progressBarPrepareSigningLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPrepareSigningLoading == null) {
        break missingId;
      }

      id = R_2.id.showContractTextView;
      Button showContractTextView = ViewBindings.findChildViewById(rootView, id);
      if (showContractTextView == null) {
        break missingId;
      }

      id = R_2.id.signContractView;
      SignContractView signContractView = ViewBindings.findChildViewById(rootView, id);
      if (signContractView == null) {
        break missingId;
      }

      // This id and view_background_progress below keep underscore names while their fields are
      // camel case; only the id has to match the layout, the field name is free.
      id = R_2.id.verfy_loading;
      LinearLayout verfyLoading = ViewBindings.findChildViewById(rootView, id);
      if (verfyLoading == null) {
        break missingId;
      }

      id = R_2.id.view_background_progress;
      LinearLayout viewBackgroundProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundProgress == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since it is not among the descendants searched
      // above. A root that is not a RelativeLayout throws ClassCastException here, after every
      // child lookup has passed.
      return new ViewOverlayBinding((RelativeLayout) rootView, bufferView, buttonNext, buttonView,
          contentView, declineContractTextView, eSignConsentView, eSignSeparator,
          eSignatureCheckBoxButtonContainer, eSignatureCheckBoxContainer, eSigningButtonCancel,
          eSigningButtonCheckDocument, eSigningButtonHideDocument, eSigningButtonNext,
          eSigningExpandViewContainer, eSigningNativeContainer, eSigningNativeContent,
          eSigningProgressContainer, eSigningProgressTextView, eSigningSuccessContainer,
          eSigningTextViewHeader, eSigningWebViewContainer, linearLayoutSignatureButtons,
          openTrustWebView, openTrustWebViewTC, pdfWebView, preapreeSigningViewContainer,
          prepareDesc, prepareTitle, progressBarDescription, progressBarHeadline,
          progressBarLoadingContract, progressBarPrepareSigningLoading, showContractTextView,
          signContractView, verfyLoading, viewBackgroundProgress);
    }
    // getResourceName returns the full package:type/entry name of the failed id, for example one
    // ending in id/buttonNext, so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Always ends with a NullPointerException when a view is missing, never a null result, so
    // callers catching failures from bind or inflate must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
