/*
 * Binds the view_video_ident_plus layout, whose ConstraintLayout root holds four views. These are
 * a CameraCutoutOverlayView, a Guideline, a LottieAnimationView and a FrameLayout. The root is
 * exposed twice: as rootView and as videoIdentPlus, which both refer to the same object. inflate
 * builds the tree and passes it to bind, and bind resolves the four children in a fixed order
 * before building the instance.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;
import de.valvidex.sdk.views.cameraCutoutOverlay.CameraCutoutOverlayView;

public final class VideoIdentPlusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CameraCutoutOverlayView cameraCutout;

  @NonNull
  public final Guideline percent35Guideline;

  @NonNull
  public final LottieAnimationView poweredByViewVIP;

  @NonNull
  public final FrameLayout takePictureLayout;

  @NonNull
  public final ConstraintLayout videoIdentPlus;

  public VideoIdentPlusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraCutoutOverlayView cameraCutout, @NonNull Guideline percent35Guideline,
      @NonNull LottieAnimationView poweredByViewVIP, @NonNull FrameLayout takePictureLayout,
      @NonNull ConstraintLayout videoIdentPlus) {
    this.rootView = rootView;
    this.cameraCutout = cameraCutout;
    this.percent35Guideline = percent35Guideline;
    this.poweredByViewVIP = poweredByViewVIP;
    this.takePictureLayout = takePictureLayout;
    this.videoIdentPlus = videoIdentPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoIdentPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoIdentPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent contributes layout parameters only. The manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_video_ident_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoIdentPlusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a lookup returns null and the block is left,
      // id names exactly that view. Later lookups are skipped.
      id = R.id.cameraCutout;
      CameraCutoutOverlayView cameraCutout = ViewBindings.findChildViewById(rootView, id);
      if (cameraCutout == null) {
        break missingId;
      }

      // A Guideline is a View, so it is found by id like the other children. A layout missing this
      // guideline fails binding just as a missing visible view would.
      id = R.id.percent_35_guideline;
      Guideline percent35Guideline = ViewBindings.findChildViewById(rootView, id);
      if (percent35Guideline == null) {
        break missingId;
      }

      id = R.id.poweredByViewVIP;
      LottieAnimationView poweredByViewVIP = ViewBindings.findChildViewById(rootView, id);
      if (poweredByViewVIP == null) {
        break missingId;
      }

      id = R.id.takePictureLayout;
      FrameLayout takePictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (takePictureLayout == null) {
        break missingId;
      }

      // videoIdentPlus is the root cast directly, not searched for, since findChildViewById only
      // looks below rootView. It is the same object passed as rootView on the next line.
      ConstraintLayout videoIdentPlus = (ConstraintLayout) rootView;

      return new VideoIdentPlusBinding((ConstraintLayout) rootView, cameraCutout,
          percent35Guideline, poweredByViewVIP, takePictureLayout, videoIdentPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
