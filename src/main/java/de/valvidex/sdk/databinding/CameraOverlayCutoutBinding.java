/*
 * Binds the camera overlay layout to typed fields. Its FrameLayout root holds a
 * CameraCutoutFocusView, a Lottie animation, an image and five ConstraintLayout Guideline views:
 * start, end, top, middle and bottom. inflate builds the layout and passes it to bind. bind finds
 * each child by ID in a fixed order and throws, naming the ID, on the first one that is absent.
 * Guidelines are ordinary views, so they are located, null-checked and stored exactly like the
 * visible children.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;
import de.valvidex.sdk.views.cameraCutoutOverlay.CameraCutoutFocusView;

public final class CameraOverlayCutoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Typed as CameraCutoutFocusView. The view under R.id.cameraView must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CameraCutoutFocusView cameraView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  public CameraOverlayCutoutBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull Guideline bottomGuideline,
      @NonNull CameraCutoutFocusView cameraView, @NonNull Guideline endGuideline,
      @NonNull ImageView image, @NonNull Guideline middleGuideline,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.animation = animation;
    this.bottomGuideline = bottomGuideline;
    this.cameraView = cameraView;
    this.endGuideline = endGuideline;
    this.image = image;
    this.middleGuideline = middleGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraOverlayCutoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraOverlayCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params for the root. Attaching it is left to the
    // flag below.
    View root = inflater.inflate(R.layout.camera_overlay_cutout, parent, false);
    // A true flag with a null parent fails on addView, so callers attaching must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraOverlayCutoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after the block. id then still holds that lookup's ID,
    // because each ID is assigned just before its search.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The resource IDs spell Guide with a capital L (bottomGuideLine), while the fields use a
      // lowercase l. Searching for one spelling does not find the other.
      id = R.id.bottomGuideLine;
      // Guideline is looked up like any child view. A guideline missing from the layout stops
      // binding just as a missing visible view would.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraCutoutFocusView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.endGuideLine;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.middleGuideLine;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.startGuideLine;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideLine;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eight lookups succeed. A root of another
      // type with every child present throws ClassCastException here.
      return new CameraOverlayCutoutBinding((FrameLayout) rootView, animation, bottomGuideline,
          cameraView, endGuideline, image, middleGuideline, startGuideline, topGuideline);
    }
    // Turns the failed ID into its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
