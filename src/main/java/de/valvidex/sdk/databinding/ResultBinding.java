/*
 * Holds typed references to the views of the result layout, so callers reach them without repeated
 * lookups. Callers either inflate the layout through one of the inflate overloads, which both end
 * in bind, or pass an already inflated root to bind directly. bind resolves each required child by
 * its id in a fixed order and builds the instance only once all ten are found; otherwise it
 * throws, naming the first absent id. The fields are final and set once in the constructor, so a
 * binding keeps pointing at the one view tree it was built from.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;

public final class ResultBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot and getRootLayout both return it, the latter with its concrete
   * RelativeLayout type so callers need no cast.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonRetry;

  /**
   * Typed as LottieAnimationView, like resultLogo, so the view with this id must be that class in
   * the layout or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final LottieAnimationView imageViewStatus;

  @NonNull
  public final ScrollView resultActivityScrollview;

  @NonNull
  public final LottieAnimationView resultLogo;

  @NonNull
  public final TextView textViewInformation;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewTransactionNrContent;

  @NonNull
  public final TextView textViewTransactionNrTitle;

  @NonNull
  public final TextView userAbortFeedbackThankyou;

  /**
   * Stores the views as given without checks; only bind guarantees they are non-null and all come
   * from the same root.
   */
  public ResultBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonDone,
      @NonNull Button buttonRetry, @NonNull LottieAnimationView imageViewStatus,
      @NonNull ScrollView resultActivityScrollview, @NonNull LottieAnimationView resultLogo,
      @NonNull TextView textViewInformation, @NonNull TextView textViewStatus,
      @NonNull TextView textViewTransactionNrContent, @NonNull TextView textViewTransactionNrTitle,
      @NonNull TextView userAbortFeedbackThankyou) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonRetry = buttonRetry;
    this.imageViewStatus = imageViewStatus;
    this.resultActivityScrollview = resultActivityScrollview;
    this.resultLogo = resultLogo;
    this.textViewInformation = textViewInformation;
    this.textViewStatus = textViewStatus;
    this.textViewTransactionNrContent = textViewTransactionNrContent;
    this.textViewTransactionNrTitle = textViewTransactionNrTitle;
    this.userAbortFeedbackThankyou = userAbortFeedbackThankyou;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but attaching is done
    // separately below so the layout's own root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the new root goes to bind, which throws if the layout lacks a required id.
    return bind(root);
  }

  @NonNull
  public static ResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup after a
    // break, for the error message.
    int id;
    // Each null lookup breaks out of this block, skipping the constructor and falling through to
    // the throw; with buttonDone present and buttonRetry absent, the message names buttonRetry and
    // no later id is checked.
    missingId: {
      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonRetry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.imageViewStatus;
      LottieAnimationView imageViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatus == null) {
        break missingId;
      }

      id = R.id.result_activity_scrollview;
      ScrollView resultActivityScrollview = ViewBindings.findChildViewById(rootView, id);
      if (resultActivityScrollview == null) {
        break missingId;
      }

      id = R.id.result_logo;
      LottieAnimationView resultLogo = ViewBindings.findChildViewById(rootView, id);
      if (resultLogo == null) {
        break missingId;
      }

      id = R.id.textViewInformation;
      TextView textViewInformation = ViewBindings.findChildViewById(rootView, id);
      if (textViewInformation == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewTransactionNrContent;
      TextView textViewTransactionNrContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionNrContent == null) {
        break missingId;
      }

      id = R.id.textViewTransactionNrTitle;
      TextView textViewTransactionNrTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionNrTitle == null) {
        break missingId;
      }

      id = R.id.user_abort_feedback_thankyou;
      TextView userAbortFeedbackThankyou = ViewBindings.findChildViewById(rootView, id);
      if (userAbortFeedbackThankyou == null) {
        break missingId;
      }

      // The root of the layout must be a RelativeLayout, or this cast throws ClassCastException
      // even after every child was found.
      return new ResultBinding((RelativeLayout) rootView, buttonDone, buttonRetry, imageViewStatus,
          resultActivityScrollview, resultLogo, textViewInformation, textViewStatus,
          textViewTransactionNrContent, textViewTransactionNrTitle, userAbortFeedbackThankyou);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
