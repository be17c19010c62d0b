/*
 * Holds typed references to the views of the view_retry_flow layout, whose root is a LinearLayout.
 * The inflate overloads create that layout and pass its root to bind, which can also wrap a root
 * inflated elsewhere. bind finds each required child by id, in the same order as the constructor
 * parameters, and builds the binding. The parent field is not searched for like the other
 * children: it is the root itself, so parent and rootView refer to the same LinearLayout. A
 * missing child stops binding with a NullPointerException that names the child's resource id.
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

import de.valvidex.sdk.R;

public final class RetryFlowBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * check1 to check3 match the ids check_1, check_2 and check_3; field names drop the underscores,
   * as they do for every other id in this class.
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
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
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
   * Keeps the references exactly as passed; nothing here checks that parent and rootView match,
   * which bind ensures by passing the same root for both.
   */
  public RetryFlowBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView check1,
      @NonNull LottieAnimationView check2, @NonNull LottieAnimationView check3,
      @NonNull ScrollView checkScreenScrollView, @NonNull LottieAnimationView documentBack,
      @NonNull LottieAnimationView documentFront, @NonNull LinearLayout documentLayout,
      @NonNull LottieAnimationView documentSelfie, @NonNull LottieAnimationView logoRetryFlow,
      @NonNull LinearLayout parent, @NonNull TextView retakePhotoRetry,
      @NonNull TextView reuseDesc, @NonNull TextView reuseTitle, @NonNull TextView vipDocumentBack,
      @NonNull TextView vipDocumentFront, @NonNull TextView vipDocumentSelfie,
      @NonNull TextView vipDocumentText1, @NonNull TextView vipDocumentText2,
      @NonNull TextView vipDocumentText3, @NonNull Button vipSaveButton) {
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

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes have no parent to resolve
   * against, and the view is left unattached.
   */
  @NonNull
  public static RetryFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout params; attaching happens through addView when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static RetryFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_retry_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field order decides which id is reported when several views are missing, for example check_1
   * before vip_save_button.
   */
  @NonNull
  public static RetryFlowBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with an error.
    int id;
    // Every failed lookup breaks out of this block to the throw below, with id still set to the id
    // that just failed.
    missingId: {
      id = R.id.check_1;
      LottieAnimationView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check_2;
      LottieAnimationView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check_3;
      LottieAnimationView check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.checkScreenScrollView;
      ScrollView checkScreenScrollView = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenScrollView == null) {
        break missingId;
      }

      id = R.id.document_back;
      LottieAnimationView documentBack = ViewBindings.findChildViewById(rootView, id);
      if (documentBack == null) {
        break missingId;
      }

      id = R.id.document_front;
      LottieAnimationView documentFront = ViewBindings.findChildViewById(rootView, id);
      if (documentFront == null) {
        break missingId;
      }

      id = R.id.document_layout;
      LinearLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }

      id = R.id.document_selfie;
      LottieAnimationView documentSelfie = ViewBindings.findChildViewById(rootView, id);
      if (documentSelfie == null) {
        break missingId;
      }

      id = R.id.logo_retry_flow;
      LottieAnimationView logoRetryFlow = ViewBindings.findChildViewById(rootView, id);
      if (logoRetryFlow == null) {
        break missingId;
      }

      // The root itself is used as parent, with no lookup. This cast comes before
      // retakePhoto_retry is searched, so a root that is not a LinearLayout throws
      // ClassCastException here even if later views are missing.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.retakePhoto_retry;
      TextView retakePhotoRetry = ViewBindings.findChildViewById(rootView, id);
      if (retakePhotoRetry == null) {
        break missingId;
      }

      id = R.id.reuse_desc;
      TextView reuseDesc = ViewBindings.findChildViewById(rootView, id);
      if (reuseDesc == null) {
        break missingId;
      }

      id = R.id.reuse_title;
      TextView reuseTitle = ViewBindings.findChildViewById(rootView, id);
      if (reuseTitle == null) {
        break missingId;
      }

      id = R.id.vip_document_back;
      TextView vipDocumentBack = ViewBindings.findChildViewById(rootView, id);
      if (vipDocumentBack == null) {
        break missingId;
      }

      id = R.id.vip_document_front;
      TextView vipDocumentFront = ViewBindings.findChildViewById(rootView, id);
      if (vipDocumentFront == null) {
        break missingId;
      }

      id = R.id.vip_document_selfie;
      TextView vipDocumentSelfie = ViewBindings.findChildViewById(rootView, id);
      if (vipDocumentSelfie == null) {
        break missingId;
      }

      id = R.id.vip_document_text_1;
      TextView vipDocumentText1 = ViewBindings.findChildViewById(rootView, id);
      if (vipDocumentText1 == null) {
        break missingId;
      }

      id = R.id.vip_document_text_2;
      TextView vipDocumentText2 = ViewBindings.findChildViewById(rootView, id);
      if (vipDocumentText2 == null) {
        break missingId;
      }

      id = R.id.vip_document_text_3;
      TextView vipDocumentText3 = ViewBindings.findChildViewById(rootView, id);
      if (vipDocumentText3 == null) {
        break missingId;
      }

      id = R.id.vip_save_button;
      Button vipSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (vipSaveButton == null) {
        break missingId;
      }

      // rootView is cast again here; it already passed the same cast above, so this one cannot
      // fail.
      return new RetryFlowBinding((LinearLayout) rootView, check1, check2, check3,
          checkScreenScrollView, documentBack, documentFront, documentLayout, documentSelfie,
          logoRetryFlow, parent, retakePhotoRetry, reuseDesc, reuseTitle, vipDocumentBack,
          vipDocumentFront, vipDocumentSelfie, vipDocumentText1, vipDocumentText2, vipDocumentText3,
          vipSaveButton);
    }
    // Converts the numeric id into its package:type/entry name for the message, which ends in
    // id/reuse_title when reuse_title was the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
