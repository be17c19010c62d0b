/*
 * Binds the before-starting screen layout. Its FrameLayout root contains a ConstraintLayout
 * section, a scroll view, LinearLayout groups for document, selfie, well, ready-button and
 * token-retries content, plus Lottie animations, texts, buttons and a progress bar. inflate builds
 * the layout and passes it to bind. bind looks up each child by ID in a fixed order, stops at the
 * first one not found and throws with its resource name. The returned instance keeps every view in
 * a final field, so callers reach views through this object instead of searching the tree again.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;

public final class BeforeStartingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout beforeStartingLayout;

  @NonNull
  public final TextView beforeStartingTitle;

  @NonNull
  public final ScrollView checkScreenScrollView;

  @NonNull
  public final LottieAnimationView documentGif;

  @NonNull
  public final LinearLayout documentLayout;

  @NonNull
  public final LinearLayout documentLayoutExtra;

  @NonNull
  public final LottieAnimationView idnowLogoRetriesScreen;

  @NonNull
  public final Button mainButton;

  /**
   * Holds the same FrameLayout object as rootView, because bind fills it by casting the root
   * rather than by an ID lookup.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final LinearLayout readyButtonLayout;

  @NonNull
  public final LottieAnimationView readyGif;

  /**
   * Typed TextView although named as a button, so the layout may declare any TextView subclass
   * under this ID, including a Button.
   */
  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final LinearLayout selfieLayout;

  @NonNull
  public final LottieAnimationView tokenRetriesAgentImage;

  @NonNull
  public final LinearLayout tokenRetriesButtonsLayout;

  @NonNull
  public final LinearLayout tokenRetriesLayout;

  @NonNull
  public final TextView tokenRetriesMessage;

  @NonNull
  public final TextView tokenRetriesTitle;

  @NonNull
  public final TextView vipDocumentText;

  @NonNull
  public final Button vipReadyButton;

  @NonNull
  public final TextView vipSelfieText;

  @NonNull
  public final ProgressBar vipStartingProgressBar;

  @NonNull
  public final TextView vipWellText;

  @NonNull
  public final LottieAnimationView wellGif;

  @NonNull
  public final LinearLayout wellLayout;

  /**
   * Only assigns the views it is given. The NonNull annotations are not enforced at run time, so
   * the non-null guarantee comes from the checks in bind, not from this constructor.
   */
  public BeforeStartingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout beforeStartingLayout, @NonNull TextView beforeStartingTitle,
      @NonNull ScrollView checkScreenScrollView, @NonNull LottieAnimationView documentGif,
      @NonNull LinearLayout documentLayout, @NonNull LinearLayout documentLayoutExtra,
      @NonNull LottieAnimationView idnowLogoRetriesScreen, @NonNull Button mainButton,
      @NonNull FrameLayout parentLayout, @NonNull LinearLayout readyButtonLayout,
      @NonNull LottieAnimationView readyGif, @NonNull TextView secondaryButton,
      @NonNull LinearLayout selfieLayout, @NonNull LottieAnimationView tokenRetriesAgentImage,
      @NonNull LinearLayout tokenRetriesButtonsLayout, @NonNull LinearLayout tokenRetriesLayout,
      @NonNull TextView tokenRetriesMessage, @NonNull TextView tokenRetriesTitle,
      @NonNull TextView vipDocumentText, @NonNull Button vipReadyButton,
      @NonNull TextView vipSelfieText, @NonNull ProgressBar vipStartingProgressBar,
      @NonNull TextView vipWellText, @NonNull LottieAnimationView wellGif,
      @NonNull LinearLayout wellLayout) {
    this.rootView = rootView;
    this.beforeStartingLayout = beforeStartingLayout;
    this.beforeStartingTitle = beforeStartingTitle;
    this.checkScreenScrollView = checkScreenScrollView;
    this.documentGif = documentGif;
    this.documentLayout = documentLayout;
    this.documentLayoutExtra = documentLayoutExtra;
    this.idnowLogoRetriesScreen = idnowLogoRetriesScreen;
    this.mainButton = mainButton;
    this.parentLayout = parentLayout;
    this.readyButtonLayout = readyButtonLayout;
    this.readyGif = readyGif;
    this.secondaryButton = secondaryButton;
    this.selfieLayout = selfieLayout;
    this.tokenRetriesAgentImage = tokenRetriesAgentImage;
    this.tokenRetriesButtonsLayout = tokenRetriesButtonsLayout;
    this.tokenRetriesLayout = tokenRetriesLayout;
    this.tokenRetriesMessage = tokenRetriesMessage;
    this.tokenRetriesTitle = tokenRetriesTitle;
    this.vipDocumentText = vipDocumentText;
    this.vipReadyButton = vipReadyButton;
    this.vipSelfieText = vipSelfieText;
    this.vipStartingProgressBar = vipStartingProgressBar;
    this.vipWellText = vipWellText;
    this.wellGif = wellGif;
    this.wellLayout = wellLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeforeStartingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeforeStartingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build the root's layout params. Attaching is
    // decided by the flag in the next step.
    View root = inflater.inflate(R.layout.actvity_before_starting, parent, false);
    // Passing true requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeforeStartingBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view that could not be found.
    int id;
    // The labeled block gives a single failure exit. Any lookup that returns null breaks out to
    // the throw below, and only a run that passes every check reaches the return inside it.
    missingId: {
      // The order of lookups decides which ID the exception reports. For example, if both
      // token_retries_title and well_layout are missing, token_retries_title is checked first and
      // is the one named.
      id = R.id.before_starting_layout;
      ConstraintLayout beforeStartingLayout = ViewBindings.findChildViewById(rootView, id);
      if (beforeStartingLayout == null) {
        break missingId;
      }

      id = R.id.before_starting_title;
      TextView beforeStartingTitle = ViewBindings.findChildViewById(rootView, id);
      if (beforeStartingTitle == null) {
        break missingId;
      }

      id = R.id.checkScreenScrollView;
      ScrollView checkScreenScrollView = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenScrollView == null) {
        break missingId;
      }

      id = R.id.document_gif;
      // Each Lottie field is assigned through a checked cast. If the layout puts a plain view
      // under one of these IDs, bind throws ClassCastException instead of the missing-view error.
      LottieAnimationView documentGif = ViewBindings.findChildViewById(rootView, id);
      if (documentGif == null) {
        break missingId;
      }

      id = R.id.document_layout;
      LinearLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }

      // The field documentLayoutExtra is bound from R.id.document_layoutl, an ID that does not
      // follow the field's name. A search by field name alone will not find it in the layout.
      id = R.id.document_layoutl;
      LinearLayout documentLayoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (documentLayoutExtra == null) {
        break missingId;
      }

      id = R.id.idnow_logo_retries_screen;
      LottieAnimationView idnowLogoRetriesScreen = ViewBindings.findChildViewById(rootView, id);
      if (idnowLogoRetriesScreen == null) {
        break missingId;
      }

      id = R.id.main_button;
      Button mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      // The root is taken by casting rather than looked up. findChildViewById searches only the
      // root's children and their descendants, so it could never return the root. A root that is
      // not a FrameLayout throws ClassCastException here, before the remaining lookups run.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.readyButtonLayout;
      LinearLayout readyButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (readyButtonLayout == null) {
        break missingId;
      }

      id = R.id.ready_gif;
      LottieAnimationView readyGif = ViewBindings.findChildViewById(rootView, id);
      if (readyGif == null) {
        break missingId;
      }

      // Only a TextView cast is applied here. Any text-bearing view under secondary_button binds,
      // whatever its exact class.
      id = R.id.secondary_button;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.selfie_layout;
      LinearLayout selfieLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfieLayout == null) {
        break missingId;
      }

      id = R.id.token_retries_agent_image;
      LottieAnimationView tokenRetriesAgentImage = ViewBindings.findChildViewById(rootView, id);
      if (tokenRetriesAgentImage == null) {
        break missingId;
      }

      id = R.id.token_retries_buttons_layout;
      LinearLayout tokenRetriesButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenRetriesButtonsLayout == null) {
        break missingId;
      }

      id = R.id.token_retries_layout;
      LinearLayout tokenRetriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenRetriesLayout == null) {
        break missingId;
      }

      id = R.id.token_retries_message;
      TextView tokenRetriesMessage = ViewBindings.findChildViewById(rootView, id);
      if (tokenRetriesMessage == null) {
        break missingId;
      }

      id = R.id.token_retries_title;
      TextView tokenRetriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tokenRetriesTitle == null) {
        break missingId;
      }

      id = R.id.vip_document_text;
      TextView vipDocumentText = ViewBindings.findChildViewById(rootView, id);
      if (vipDocumentText == null) {
        break missingId;
      }

      id = R.id.vip_ready_button;
      Button vipReadyButton = ViewBindings.findChildViewById(rootView, id);
      if (vipReadyButton == null) {
        break missingId;
      }

      id = R.id.vip_selfie_text;
      TextView vipSelfieText = ViewBindings.findChildViewById(rootView, id);
      if (vipSelfieText == null) {
        break missingId;
      }

      // The ID keeps its mixed-case spelling vip_starting_progressBar. Searches for an
      // all-lowercase form will not match it.
      id = R.id.vip_starting_progressBar;
      ProgressBar vipStartingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vipStartingProgressBar == null) {
        break missingId;
      }

      id = R.id.vip_well_text;
      TextView vipWellText = ViewBindings.findChildViewById(rootView, id);
      if (vipWellText == null) {
        break missingId;
      }

      id = R.id.well_gif;
      LottieAnimationView wellGif = ViewBindings.findChildViewById(rootView, id);
      if (wellGif == null) {
        break missingId;
      }

      id = R.id.well_layout;
      LinearLayout wellLayout = ViewBindings.findChildViewById(rootView, id);
      if (wellLayout == null) {
        break missingId;
      }

      // rootView is cast again for the first argument. It is the same object already held in
      // parentLayout, so two fields of the result point at one view.
      return new BeforeStartingBinding((FrameLayout) rootView, beforeStartingLayout,
          beforeStartingTitle, checkScreenScrollView, documentGif, documentLayout,
          documentLayoutExtra, idnowLogoRetriesScreen, mainButton, parentLayout, readyButtonLayout,
          readyGif, secondaryButton, selfieLayout, tokenRetriesAgentImage, tokenRetriesButtonsLayout,
          tokenRetriesLayout, tokenRetriesMessage, tokenRetriesTitle, vipDocumentText, vipReadyButton,
          vipSelfieText, vipStartingProgressBar, vipWellText, wellGif, wellLayout);
    }
    // Reached only through a break, with id holding the failed lookup's ID. getResourceName turns
    // that ID into a package:type/entry string, so the message identifies the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound instance. Removing
    // or renaming any ID listed above makes every bind of this layout fail here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
