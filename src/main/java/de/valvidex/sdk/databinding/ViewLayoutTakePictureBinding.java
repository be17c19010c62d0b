/*
 * Binds the view_layout_take_picture layout, which has a LinearLayout root, to typed, non-null
 * references for twenty-eight named child views. Callers either inflate the layout through one of
 * the inflate methods or pass an existing view to bind. Both paths end in bind, which looks up
 * every child by resource ID and only then builds the instance through the private constructor.
 * All fields are final, so a binding holds exactly the views found at bind time. A layout that
 * lacks any required ID fails at once with an exception instead of giving a partial binding.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R_2;

public final class ViewLayoutTakePictureBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agentCardNormal;

  @NonNull
  public final LinearLayout cardVip;

  @NonNull
  public final LinearLayout circle1;

  @NonNull
  public final LinearLayout circle2;

  @NonNull
  public final LinearLayout circle3;

  @NonNull
  public final LinearLayout circle4;

  @NonNull
  public final LottieAnimationView circleCheck1;

  @NonNull
  public final LottieAnimationView circleCheck2;

  @NonNull
  public final LottieAnimationView circleCheck3;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView idcardText;

  @NonNull
  public final TextView idcardTextNormal;

  @NonNull
  public final LinearLayout layoutAction1;

  @NonNull
  public final LinearLayout layoutAction2;

  @NonNull
  public final TextView mainTextDescription;

  @NonNull
  public final TextView numText;

  @NonNull
  public final Button requestIdentCodeButton;

  @NonNull
  public final TextView retakeAction;

  @NonNull
  public final LinearLayout retakeButton;

  @NonNull
  public final LottieAnimationView retakeImage;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final LottieAnimationView takePictureButton;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final EditText textSMSCode;

  @NonNull
  public final TextView textViewStepCounter1;

  @NonNull
  public final TextView textViewStepCounter2;

  @NonNull
  public final TextView textViewStepCounter3;

  @NonNull
  public final TextView textViewStepCounter4;

  private ViewLayoutTakePictureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agentCardNormal, @NonNull LinearLayout cardVip,
      @NonNull LinearLayout circle1, @NonNull LinearLayout circle2, @NonNull LinearLayout circle3,
      @NonNull LinearLayout circle4, @NonNull LottieAnimationView circleCheck1,
      @NonNull LottieAnimationView circleCheck2, @NonNull LottieAnimationView circleCheck3,
      @NonNull Button continueButton, @NonNull TextView idcardText,
      @NonNull TextView idcardTextNormal, @NonNull LinearLayout layoutAction1,
      @NonNull LinearLayout layoutAction2, @NonNull TextView mainTextDescription,
      @NonNull TextView numText, @NonNull Button requestIdentCodeButton,
      @NonNull TextView retakeAction, @NonNull LinearLayout retakeButton,
      @NonNull LottieAnimationView retakeImage, @NonNull LinearLayout statusLayout,
      @NonNull LottieAnimationView takePictureButton, @NonNull TextView textDescription,
      @NonNull EditText textSMSCode, @NonNull TextView textViewStepCounter1,
      @NonNull TextView textViewStepCounter2, @NonNull TextView textViewStepCounter3,
      @NonNull TextView textViewStepCounter4) {
    this.rootView = rootView;
    this.agentCardNormal = agentCardNormal;
    this.cardVip = cardVip;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.circle4 = circle4;
    this.circleCheck1 = circleCheck1;
    this.circleCheck2 = circleCheck2;
    this.circleCheck3 = circleCheck3;
    this.continueButton = continueButton;
    this.idcardText = idcardText;
    this.idcardTextNormal = idcardTextNormal;
    this.layoutAction1 = layoutAction1;
    this.layoutAction2 = layoutAction2;
    this.mainTextDescription = mainTextDescription;
    this.numText = numText;
    this.requestIdentCodeButton = requestIdentCodeButton;
    this.retakeAction = retakeAction;
    this.retakeButton = retakeButton;
    this.retakeImage = retakeImage;
    this.statusLayout = statusLayout;
    this.takePictureButton = takePictureButton;
    this.textDescription = textDescription;
    this.textSMSCode = textSMSCode;
    this.textViewStepCounter1 = textViewStepCounter1;
    this.textViewStepCounter2 = textViewStepCounter2;
    this.textViewStepCounter3 = textViewStepCounter3;
    this.textViewStepCounter4 = textViewStepCounter4;
  }

  /**
   * Returns the top-level view of the layout; this is the view to add to a window or parent so the
   * bound children are shown.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ViewLayoutTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout parameters during inflation, even though attaching
   * is done separately. Passing attachToParent as true with a null parent fails at addView, so a
   * parent is required in that case.
   */
  @NonNull
  public static ViewLayoutTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because LayoutInflater returns the parent instead of the
    // inflated view when it attaches. Attaching through the addView below keeps root as the layout
    // itself, which bind needs so it can cast it to LinearLayout.
    View root = inflater.inflate(R_2.layout.view_layout_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child ID throws only after the view has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view, not just one freshly inflated here, but rootView must be a LinearLayout
   * that holds all the IDs below, or this throws.
   */
  @NonNull
  public static ViewLayoutTakePictureBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which the error message then reports.
    int id;
    // Labeled block used as an early exit: a failed lookup breaks out past the return to the error
    // path, without a nested if for each view.
    missingId: {
      id = R_2.id.agent_card_normal;
      // Lookups run in this fixed order and stop at the first null, so when several IDs are absent
      // only the earliest one in this sequence is reported.
      LinearLayout agentCardNormal = ViewBindings.findChildViewById(rootView, id);
      if (agentCardNormal == null) {
        break missingId;
      }

      id = R_2.id.card_vip;
      LinearLayout cardVip = ViewBindings.findChildViewById(rootView, id);
      if (cardVip == null) {
        break missingId;
      }

      id = R_2.id.circle1;
      LinearLayout circle1 = ViewBindings.findChildViewById(rootView, id);
      if (circle1 == null) {
        break missingId;
      }

      id = R_2.id.circle2;
      LinearLayout circle2 = ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R_2.id.circle3;
      LinearLayout circle3 = ViewBindings.findChildViewById(rootView, id);
      if (circle3 == null) {
        break missingId;
      }

      id = R_2.id.circle4;
      LinearLayout circle4 = ViewBindings.findChildViewById(rootView, id);
      if (circle4 == null) {
        break missingId;
      }

      id = R_2.id.circleCheck1;
      LottieAnimationView circleCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (circleCheck1 == null) {
        break missingId;
      }

      id = R_2.id.circleCheck2;
      LottieAnimationView circleCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (circleCheck2 == null) {
        break missingId;
      }

      id = R_2.id.circleCheck3;
      LottieAnimationView circleCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (circleCheck3 == null) {
        break missingId;
      }

      id = R_2.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R_2.id.idcard_text;
      TextView idcardText = ViewBindings.findChildViewById(rootView, id);
      if (idcardText == null) {
        break missingId;
      }

      id = R_2.id.idcard_text_normal;
      TextView idcardTextNormal = ViewBindings.findChildViewById(rootView, id);
      if (idcardTextNormal == null) {
        break missingId;
      }

      id = R_2.id.layoutAction_1;
      LinearLayout layoutAction1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction1 == null) {
        break missingId;
      }

      id = R_2.id.layoutAction_2;
      LinearLayout layoutAction2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction2 == null) {
        break missingId;
      }

      id = R_2.id.mainTextDescription;
      TextView mainTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (mainTextDescription == null) {
        break missingId;
      }

      id = R_2.id.num_text;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R_2.id.requestIdentCodeButton;
      Button requestIdentCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (requestIdentCodeButton == null) {
        break missingId;
      }

      id = R_2.id.retakeAction;
      TextView retakeAction = ViewBindings.findChildViewById(rootView, id);
      if (retakeAction == null) {
        break missingId;
      }

      id = R_2.id.retakeButton;
      LinearLayout retakeButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeButton == null) {
        break missingId;
      }

      id = R_2.id.retakeImage;
      LottieAnimationView retakeImage = ViewBindings.findChildViewById(rootView, id);
      if (retakeImage == null) {
        break missingId;
      }

      id = R_2.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R_2.id.takePictureButton;
      LottieAnimationView takePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (takePictureButton == null) {
        break missingId;
      }

      id = R_2.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R_2.id.textSMSCode;
      EditText textSMSCode = ViewBindings.findChildViewById(rootView, id);
      if (textSMSCode == null) {
        break missingId;
      }

      id = R_2.id.textViewStepCounter1;
      TextView textViewStepCounter1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStepCounter1 == null) {
        break missingId;
      }

      id = R_2.id.textViewStepCounter2;
      TextView textViewStepCounter2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStepCounter2 == null) {
        break missingId;
      }

      id = R_2.id.textViewStepCounter3;
      TextView textViewStepCounter3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStepCounter3 == null) {
        break missingId;
      }

      id = R_2.id.textViewStepCounter4;
      TextView textViewStepCounter4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStepCounter4 == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The cast throws ClassCastException
      // if the root is some other view type, a case the missing-ID path does not cover.
      return new ViewLayoutTakePictureBinding((LinearLayout) rootView, agentCardNormal, cardVip,
          circle1, circle2, circle3, circle4, circleCheck1, circleCheck2, circleCheck3,
          continueButton, idcardText, idcardTextNormal, layoutAction1, layoutAction2,
          mainTextDescription, numText, requestIdentCodeButton, retakeAction, retakeButton,
          retakeImage, statusLayout, takePictureButton, textDescription, textSMSCode,
          textViewStepCounter1, textViewStepCounter2, textViewStepCounter3, textViewStepCounter4);
    }
    // Turns the numeric ID back into its full resource name. For example, if the circle3 lookup
    // returned null, id still equals R_2.id.circle3 and the name ends in id/circle3.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to handle it; the
    // message carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
