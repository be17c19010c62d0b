/*
 * Binds the view_video_ident_plus_steps layout. Its LinearLayout root holds three LinearLayouts,
 * three LottieAnimationViews and three TextViews. The inflate overloads create the tree and call
 * bind, and bind can also take a root the caller already inflated. bind resolves all nine views in
 * a fixed order and builds an instance only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;

public final class VideoIdentPlusStepsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout agentNormalSteps;

  @NonNull
  public final LinearLayout agentSteps;

  @NonNull
  public final LottieAnimationView circleCheck1Steps;

  @NonNull
  public final LottieAnimationView circleCheck2Steps;

  @NonNull
  public final LottieAnimationView circleCheck3Steps;

  @NonNull
  public final TextView idcardTextNormalSteps;

  @NonNull
  public final TextView idcardTextSteps;

  @NonNull
  public final TextView numTextSteps;

  @NonNull
  public final LinearLayout statusLayout;

  public VideoIdentPlusStepsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agentNormalSteps, @NonNull LinearLayout agentSteps,
      @NonNull LottieAnimationView circleCheck1Steps,
      @NonNull LottieAnimationView circleCheck2Steps,
      @NonNull LottieAnimationView circleCheck3Steps, @NonNull TextView idcardTextNormalSteps,
      @NonNull TextView idcardTextSteps, @NonNull TextView numTextSteps,
      @NonNull LinearLayout statusLayout) {
    this.rootView = rootView;
    this.agentNormalSteps = agentNormalSteps;
    this.agentSteps = agentSteps;
    this.circleCheck1Steps = circleCheck1Steps;
    this.circleCheck2Steps = circleCheck2Steps;
    this.circleCheck3Steps = circleCheck3Steps;
    this.idcardTextNormalSteps = idcardTextNormalSteps;
    this.idcardTextSteps = idcardTextSteps;
    this.numTextSteps = numTextSteps;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoIdentPlusStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoIdentPlusStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives correct layout parameters without attaching.
    // The addView below then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_video_ident_plus_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoIdentPlusStepsBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in order and the first null ends the block. For example, if
    // circleCheck2_steps is absent, id equals R.id.circleCheck2_steps at the break, so the message
    // names it and the seven later lookups are never made.
    missingId: {
      id = R.id.agent_normal_steps;
      LinearLayout agentNormalSteps = ViewBindings.findChildViewById(rootView, id);
      if (agentNormalSteps == null) {
        break missingId;
      }

      id = R.id.agent_steps;
      LinearLayout agentSteps = ViewBindings.findChildViewById(rootView, id);
      if (agentSteps == null) {
        break missingId;
      }

      // The three check animations share one type and differ only by id. A wrong id here would
      // bind a different animation without any error.
      id = R.id.circleCheck1_steps;
      LottieAnimationView circleCheck1Steps = ViewBindings.findChildViewById(rootView, id);
      if (circleCheck1Steps == null) {
        break missingId;
      }

      id = R.id.circleCheck2_steps;
      LottieAnimationView circleCheck2Steps = ViewBindings.findChildViewById(rootView, id);
      if (circleCheck2Steps == null) {
        break missingId;
      }

      id = R.id.circleCheck3_steps;
      LottieAnimationView circleCheck3Steps = ViewBindings.findChildViewById(rootView, id);
      if (circleCheck3Steps == null) {
        break missingId;
      }

      id = R.id.idcard_text_normal_steps;
      TextView idcardTextNormalSteps = ViewBindings.findChildViewById(rootView, id);
      if (idcardTextNormalSteps == null) {
        break missingId;
      }

      id = R.id.idcard_text_steps;
      TextView idcardTextSteps = ViewBindings.findChildViewById(rootView, id);
      if (idcardTextSteps == null) {
        break missingId;
      }

      id = R.id.num_text_steps;
      TextView numTextSteps = ViewBindings.findChildViewById(rootView, id);
      if (numTextSteps == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // Several arguments share a type, with three LinearLayouts, three LottieAnimationViews and
      // three TextViews, so the order must match the constructor's parameter list exactly.
      // Swapping two of the same type still compiles but binds fields to the wrong views.
      return new VideoIdentPlusStepsBinding((LinearLayout) rootView, agentNormalSteps, agentSteps,
          circleCheck1Steps, circleCheck2Steps, circleCheck3Steps, idcardTextNormalSteps,
          idcardTextSteps, numTextSteps, statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
