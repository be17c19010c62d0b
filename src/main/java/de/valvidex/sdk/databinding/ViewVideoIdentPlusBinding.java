/*
 * Gives typed access to the views of the view_video_ident_plus layout, whose root is a
 * ConstraintLayout. inflate creates the layout and passes its root to bind. bind finds ten
 * required descendants by id, checks each for null and builds the instance through the private
 * constructor. The videoIdentPlus field is not looked up: bind takes it from the root by a cast,
 * so it and getRoot refer to the same object.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R_2;

public final class ViewVideoIdentPlusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView documentStepAnimation;

  @NonNull
  public final FrameLayout documentStepAnimationContainer;

  @NonNull
  public final AppCompatImageView imageviewVisorType;

  /**
   * Looked up and null-checked like the other views; if the id belonged to a view of another
   * class, the assignment's cast would throw ClassCastException rather than reach the missing-view
   * path.
   */
  @NonNull
  public final Guideline percent32Guideline;

  @NonNull
  public final Guideline percent35Guideline;

  @NonNull
  public final LottieAnimationView poweredByViewVIP;

  @NonNull
  public final FrameLayout takePictureLayout;

  @NonNull
  public final FrameLayout takePictureLayoutBackground;

  /**
   * Holds the same object as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout videoIdentPlus;

  /**
   * Typed as plain View, so any view class carrying this id is accepted and only its absence makes
   * bind fail.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  /**
   * Private, so bind is the only caller, and only after every required lookup has succeeded.
   */
  private ViewVideoIdentPlusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView documentStepAnimation,
      @NonNull FrameLayout documentStepAnimationContainer,
      @NonNull AppCompatImageView imageviewVisorType, @NonNull Guideline percent32Guideline,
      @NonNull Guideline percent35Guideline, @NonNull LottieAnimationView poweredByViewVIP,
      @NonNull FrameLayout takePictureLayout, @NonNull FrameLayout takePictureLayoutBackground,
      @NonNull ConstraintLayout videoIdentPlus, @NonNull View view1, @NonNull View view3) {
    this.rootView = rootView;
    this.documentStepAnimation = documentStepAnimation;
    this.documentStepAnimationContainer = documentStepAnimationContainer;
    this.imageviewVisorType = imageviewVisorType;
    this.percent32Guideline = percent32Guideline;
    this.percent35Guideline = percent35Guideline;
    this.poweredByViewVIP = poweredByViewVIP;
    this.takePictureLayout = takePictureLayout;
    this.takePictureLayoutBackground = takePictureLayoutBackground;
    this.videoIdentPlus = videoIdentPlus;
    this.view1 = view1;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoIdentPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoIdentPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching follows below, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R_2.layout.view_video_ident_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoIdentPlusBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // and its resource name is reported. The root itself is the videoIdentPlus view.
    int id;
    missingId: {
      // Lookups follow field order, and the first null result stops the search, so views after it
      // are never looked up.
      id = R_2.id.document_step_animation;
      LottieAnimationView documentStepAnimation = ViewBindings.findChildViewById(rootView, id);
      if (documentStepAnimation == null) {
        break missingId;
      }

      id = R_2.id.document_step_animation_container;
      FrameLayout documentStepAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentStepAnimationContainer == null) {
        break missingId;
      }

      id = R_2.id.imageview_visor_type;
      AppCompatImageView imageviewVisorType = ViewBindings.findChildViewById(rootView, id);
      if (imageviewVisorType == null) {
        break missingId;
      }

      id = R_2.id.percent_32_guideline;
      Guideline percent32Guideline = ViewBindings.findChildViewById(rootView, id);
      if (percent32Guideline == null) {
        break missingId;
      }

      id = R_2.id.percent_35_guideline;
      Guideline percent35Guideline = ViewBindings.findChildViewById(rootView, id);
      if (percent35Guideline == null) {
        break missingId;
      }

      id = R_2.id.poweredByViewVIP;
      LottieAnimationView poweredByViewVIP = ViewBindings.findChildViewById(rootView, id);
      if (poweredByViewVIP == null) {
        break missingId;
      }

      id = R_2.id.takePictureLayout;
      FrameLayout takePictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (takePictureLayout == null) {
        break missingId;
      }

      id = R_2.id.takePictureLayoutBackground;
      FrameLayout takePictureLayoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (takePictureLayoutBackground == null) {
        break missingId;
      }

      // findChildViewById never checks rootView itself, so the root's own view is obtained by a
      // cast. A root that is not a ConstraintLayout therefore throws ClassCastException here,
      // before view1 and view3 are looked up.
      ConstraintLayout videoIdentPlus = (ConstraintLayout) rootView;

      id = R_2.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R_2.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the first and tenth constructor arguments are the
      // same object.
      return new ViewVideoIdentPlusBinding((ConstraintLayout) rootView, documentStepAnimation,
          documentStepAnimationContainer, imageviewVisorType, percent32Guideline,
          percent35Guideline, poweredByViewVIP, takePictureLayout, takePictureLayoutBackground,
          videoIdentPlus, view1, view3);
    }
    // For example, if every view through takePictureLayoutBackground is found and view1 is not, id
    // is R_2.id.view1 here and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
