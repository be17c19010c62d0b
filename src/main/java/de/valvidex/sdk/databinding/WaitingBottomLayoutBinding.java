/*
 * Binds the waiting bottom layout's views to typed final fields. The root is a LinearLayout, and a
 * nested LinearLayout, estimationLayout, is looked up by id like any other child. The inflate
 * overloads inflate the layout and pass the root to bind, which checks all ten required children
 * in a fixed order. The binding is built only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the missing id.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;

public final class WaitingBottomLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView animationWLtitle;

  @NonNull
  public final LottieAnimationView animationWaitingL;

  @NonNull
  public final TextView countdowntimertext;

  @NonNull
  public final TextView delayedMessage;

  @NonNull
  public final TextView dontleaveText;

  @NonNull
  public final LinearLayout estimationLayout;

  @NonNull
  public final TextView waitingEstimatedText;

  @NonNull
  public final TextView waitingScreenDesc;

  @NonNull
  public final TextView waitingScreenNo;

  @NonNull
  public final Button waitingScreenYes;

  /**
   * No validation happens here. Only bind guarantees that every field refers to a view found in
   * the layout.
   */
  public WaitingBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView animationWLtitle, @NonNull LottieAnimationView animationWaitingL,
      @NonNull TextView countdowntimertext, @NonNull TextView delayedMessage,
      @NonNull TextView dontleaveText, @NonNull LinearLayout estimationLayout,
      @NonNull TextView waitingEstimatedText, @NonNull TextView waitingScreenDesc,
      @NonNull TextView waitingScreenNo, @NonNull Button waitingScreenYes) {
    this.rootView = rootView;
    this.animationWLtitle = animationWLtitle;
    this.animationWaitingL = animationWaitingL;
    this.countdowntimertext = countdowntimertext;
    this.delayedMessage = delayedMessage;
    this.dontleaveText = dontleaveText;
    this.estimationLayout = estimationLayout;
    this.waitingEstimatedText = waitingEstimatedText;
    this.waitingScreenDesc = waitingScreenDesc;
    this.waitingScreenNo = waitingScreenNo;
    this.waitingScreenYes = waitingScreenYes;
  }

  /**
   * Same object as getRoot, kept as LinearLayout so orientation and other layout methods are
   * reachable without a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which yields a detached view without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left out of the inflater call so the parent can still provide layout
    // params. Any attach happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_waiting_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it naming the view that was
    // absent. If, say, delayedMessage and dontleave_text are both missing, only delayedMessage is
    // reported because it is checked first.
    missingId: {
      id = R.id.animationWLtitle;
      TextView animationWLtitle = ViewBindings.findChildViewById(rootView, id);
      if (animationWLtitle == null) {
        break missingId;
      }

      id = R.id.animationWaitingL;
      LottieAnimationView animationWaitingL = ViewBindings.findChildViewById(rootView, id);
      if (animationWaitingL == null) {
        break missingId;
      }

      id = R.id.countdowntimertext;
      TextView countdowntimertext = ViewBindings.findChildViewById(rootView, id);
      if (countdowntimertext == null) {
        break missingId;
      }

      id = R.id.delayedMessage;
      TextView delayedMessage = ViewBindings.findChildViewById(rootView, id);
      if (delayedMessage == null) {
        break missingId;
      }

      id = R.id.dontleave_text;
      TextView dontleaveText = ViewBindings.findChildViewById(rootView, id);
      if (dontleaveText == null) {
        break missingId;
      }

      id = R.id.estimation_layout;
      LinearLayout estimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimationLayout == null) {
        break missingId;
      }

      id = R.id.waiting_estimated_text;
      TextView waitingEstimatedText = ViewBindings.findChildViewById(rootView, id);
      if (waitingEstimatedText == null) {
        break missingId;
      }

      id = R.id.waiting_screen_desc;
      TextView waitingScreenDesc = ViewBindings.findChildViewById(rootView, id);
      if (waitingScreenDesc == null) {
        break missingId;
      }

      id = R.id.waiting_screen_no;
      // The field types must match the layout: waiting_screen_no is bound as a plain TextView
      // while waiting_screen_yes below is a Button.
      TextView waitingScreenNo = ViewBindings.findChildViewById(rootView, id);
      if (waitingScreenNo == null) {
        break missingId;
      }

      id = R.id.waiting_screen_yes;
      Button waitingScreenYes = ViewBindings.findChildViewById(rootView, id);
      if (waitingScreenYes == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new WaitingBottomLayoutBinding((LinearLayout) rootView, animationWLtitle,
          animationWaitingL, countdowntimertext, delayedMessage, dontleaveText, estimationLayout,
          waitingEstimatedText, waitingScreenDesc, waitingScreenNo, waitingScreenYes);
    }
    // Only a break reaches this point. The id is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
