/*
 * Binds the view_agent_feedback layout to typed fields, so callers reach its rating icons, labels,
 * text input, button, progress bar and two sections without repeated lookups. Callers either
 * inflate the layout through one of the inflate methods, which end in bind, or call bind on a root
 * that is already inflated. bind resolves every child by resource ID and builds the holder in one
 * step. A missing child stops it with an exception, so a returned instance has every field set,
 * and the root must be a FrameLayout.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;

/**
 * Holds only final references, which are set once in the constructor, so an instance stays tied to
 * the single view tree it was bound from.
 */
public final class AgentFeedbackBinding implements ViewBinding {
  /**
   * The same object that getRoot and getRootLayout return: the layout's top-level FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LottieAnimationView feedbackBadIcon;

  @NonNull
  public final Button feedbackButton;

  @NonNull
  public final TextView feedbackCancel;

  @NonNull
  public final TextView feedbackDesc;

  @NonNull
  public final TextView feedbackDescription1;

  @NonNull
  public final TextView feedbackDescription2;

  @NonNull
  public final LottieAnimationView feedbackGoodIcon;

  @NonNull
  public final LottieAnimationView feedbackNormalIcon;

  @NonNull
  public final EditText feedbackText;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final TextView feedbackVeryBad;

  @NonNull
  public final LottieAnimationView feedbackVeryBadIcon;

  @NonNull
  public final TextView feedbackVeryGood;

  @NonNull
  public final LottieAnimationView feedbackVeryGoodIcon;

  @NonNull
  public final LottieAnimationView logoScreenFeedback;

  /**
   * Not looked up by ID: bind passes the root itself here, so this is the same FrameLayout as
   * rootLayout.
   */
  @NonNull
  public final FrameLayout parentLayout;

  /**
   * Found under the platform ID android.R.id.progress rather than an ID from the SDK's own R
   * class, so the layout must give its progress bar that framework ID.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rateAgentView;

  @NonNull
  public final RadioGroup userAbortRadio;

  @NonNull
  public final LinearLayout userAbortView;

  /**
   * Stores the views as given and checks nothing; bind is the path that ensures each one was
   * found, so a direct caller must pass views from one tree.
   */
  public AgentFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView feedbackBadIcon, @NonNull Button feedbackButton,
      @NonNull TextView feedbackCancel, @NonNull TextView feedbackDesc,
      @NonNull TextView feedbackDescription1, @NonNull TextView feedbackDescription2,
      @NonNull LottieAnimationView feedbackGoodIcon,
      @NonNull LottieAnimationView feedbackNormalIcon, @NonNull EditText feedbackText,
      @NonNull TextView feedbackTitle, @NonNull TextView feedbackVeryBad,
      @NonNull LottieAnimationView feedbackVeryBadIcon, @NonNull TextView feedbackVeryGood,
      @NonNull LottieAnimationView feedbackVeryGoodIcon,
      @NonNull LottieAnimationView logoScreenFeedback, @NonNull FrameLayout parentLayout,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rateAgentView,
      @NonNull RadioGroup userAbortRadio, @NonNull LinearLayout userAbortView) {
    this.rootLayout = rootView;
    this.feedbackBadIcon = feedbackBadIcon;
    this.feedbackButton = feedbackButton;
    this.feedbackCancel = feedbackCancel;
    this.feedbackDesc = feedbackDesc;
    this.feedbackDescription1 = feedbackDescription1;
    this.feedbackDescription2 = feedbackDescription2;
    this.feedbackGoodIcon = feedbackGoodIcon;
    this.feedbackNormalIcon = feedbackNormalIcon;
    this.feedbackText = feedbackText;
    this.feedbackTitle = feedbackTitle;
    this.feedbackVeryBad = feedbackVeryBad;
    this.feedbackVeryBadIcon = feedbackVeryBadIcon;
    this.feedbackVeryGood = feedbackVeryGood;
    this.feedbackVeryGoodIcon = feedbackVeryGoodIcon;
    this.logoScreenFeedback = logoScreenFeedback;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.rateAgentView = rateAgentView;
    this.userAbortRadio = userAbortRadio;
    this.userAbortView = userAbortView;
  }

  /**
   * Typed form of getRoot that returns the FrameLayout without a cast.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Delegates with a null parent and no attach, so the root's layout parameters are not resolved
   * against a container and the view stays detached until the caller adds it.
   */
  @NonNull
  public static AgentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards only on request; passing
    // parent still lets the inflater build layout params for that container, and the returned view
    // remains the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_agent_feedback, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, and the
    // remaining lookups are skipped. For example, if feedback_desc is absent, the four earlier
    // lookups succeed, id equals R.id.feedback_desc and control jumps to the throw below.
    missingId: {
      id = R.id.feedback_bad_icon;
      // findChildViewById searches below rootView and returns null when no view carries the ID;
      // that null result is what triggers the break.
      LottieAnimationView feedbackBadIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBadIcon == null) {
        break missingId;
      }

      id = R.id.feedback_button;
      Button feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.feedback_cancel;
      TextView feedbackCancel = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCancel == null) {
        break missingId;
      }

      id = R.id.feedback_desc;
      TextView feedbackDesc = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDesc == null) {
        break missingId;
      }

      id = R.id.feedback_description1;
      TextView feedbackDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDescription1 == null) {
        break missingId;
      }

      id = R.id.feedback_description2;
      TextView feedbackDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDescription2 == null) {
        break missingId;
      }

      id = R.id.feedback_good_icon;
      LottieAnimationView feedbackGoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackGoodIcon == null) {
        break missingId;
      }

      id = R.id.feedback_normal_icon;
      LottieAnimationView feedbackNormalIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNormalIcon == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      EditText feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.feedback_very_bad;
      TextView feedbackVeryBad = ViewBindings.findChildViewById(rootView, id);
      if (feedbackVeryBad == null) {
        break missingId;
      }

      id = R.id.feedback_very_bad_icon;
      LottieAnimationView feedbackVeryBadIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackVeryBadIcon == null) {
        break missingId;
      }

      id = R.id.feedback_very_good;
      TextView feedbackVeryGood = ViewBindings.findChildViewById(rootView, id);
      if (feedbackVeryGood == null) {
        break missingId;
      }

      id = R.id.feedback_very_good_icon;
      LottieAnimationView feedbackVeryGoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackVeryGoodIcon == null) {
        break missingId;
      }

      id = R.id.logo_screen_feedback;
      LottieAnimationView logoScreenFeedback = ViewBindings.findChildViewById(rootView, id);
      if (logoScreenFeedback == null) {
        break missingId;
      }

      // No lookup and no break for this field: the root itself is used, and the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout parentLayout = (FrameLayout) rootView;

      // A missing progress view is reported through the same getResourceName path, under the
      // framework's resource name rather than an SDK one.
      id = android.R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rateAgent_view;
      LinearLayout rateAgentView = ViewBindings.findChildViewById(rootView, id);
      if (rateAgentView == null) {
        break missingId;
      }

      id = R.id.userAbort_radio;
      RadioGroup userAbortRadio = ViewBindings.findChildViewById(rootView, id);
      if (userAbortRadio == null) {
        break missingId;
      }

      id = R.id.userAbort_view;
      LinearLayout userAbortView = ViewBindings.findChildViewById(rootView, id);
      if (userAbortView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned a view; the root is passed twice, as
      // rootView and as parentLayout.
      return new AgentFeedbackBinding((FrameLayout) rootView, feedbackBadIcon, feedbackButton,
          feedbackCancel, feedbackDesc, feedbackDescription1, feedbackDescription2,
          feedbackGoodIcon, feedbackNormalIcon, feedbackText, feedbackTitle, feedbackVeryBad,
          feedbackVeryBadIcon, feedbackVeryGood, feedbackVeryGoodIcon, logoScreenFeedback,
          parentLayout, progressBar, rateAgentView, userAbortRadio, userAbortView);
    }
    // getResourceName turns the int ID into a readable package:type/entry name, so the message
    // shows the ID as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
