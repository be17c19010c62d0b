/*
 * Binds the registration layout, a LinearLayout root with two text fields, three buttons and four
 * text views, to final fields. inflate builds the view tree from the layout resource and hands the
 * root to bind, while bind alone serves a tree inflated elsewhere. bind checks nine ids in a fixed
 * order and either returns a fully populated binding or throws. The exception names the first id
 * it could not find, so every field of a binding built this way refers to a view inside the same
 * root.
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

import de.valvidex.sdk.R;

/**
 * Each public field is final and marked non-null, and getRoot gives the LinearLayout container
 * that the caller attaches or displays.
 */
public final class ActivitiesRegistrationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button abortReg;

  @NonNull
  public final Button confirmReg;

  @NonNull
  public final EditText emailReg;

  @NonNull
  public final TextView headlineReg;

  @NonNull
  public final TextView hintReg;

  @NonNull
  public final TextView instructionReg;

  @NonNull
  public final EditText mobilePhoneReg;

  @NonNull
  public final TextView noRegistrationReg;

  @NonNull
  public final Button showContractTextViewRegister;

  /**
   * Assigns the arguments without checks; bind is the path that finds each one under rootView
   * before calling this.
   */
  public ActivitiesRegistrationBinding(@NonNull LinearLayout rootView, @NonNull Button abortReg,
      @NonNull Button confirmReg, @NonNull EditText emailReg, @NonNull TextView headlineReg,
      @NonNull TextView hintReg, @NonNull TextView instructionReg,
      @NonNull EditText mobilePhoneReg, @NonNull TextView noRegistrationReg,
      @NonNull Button showContractTextViewRegister) {
    this.rootLayout = rootView;
    this.abortReg = abortReg;
    this.confirmReg = confirmReg;
    this.emailReg = emailReg;
    this.headlineReg = headlineReg;
    this.hintReg = hintReg;
    this.instructionReg = instructionReg;
    this.mobilePhoneReg = mobilePhoneReg;
    this.noRegistrationReg = noRegistrationReg;
    this.showContractTextViewRegister = showContractTextViewRegister;
  }

  /**
   * Same object as getRoot, typed as LinearLayout for callers that need layout-specific methods.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitiesRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root, with
    // parameters sized for parent when parent is given. The following addView performs the attach
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(de.valvidex.sdk.R.layout.activity_activities_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesRegistrationBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // Because id is updated before each lookup, leaving this block through any break carries the
    // missing view's id to the code below. If hintReg alone is missing, the first four lookups
    // succeed and the exception message names hintReg.
    missingId: {
      id = R.id.abortReg;
      Button abortReg = ViewBindings.findChildViewById(rootView, id);
      if (abortReg == null) {
        break missingId;
      }

      id = R.id.confirmReg;
      Button confirmReg = ViewBindings.findChildViewById(rootView, id);
      if (confirmReg == null) {
        break missingId;
      }

      id = R.id.emailReg;
      EditText emailReg = ViewBindings.findChildViewById(rootView, id);
      if (emailReg == null) {
        break missingId;
      }

      id = R.id.headlineReg;
      TextView headlineReg = ViewBindings.findChildViewById(rootView, id);
      if (headlineReg == null) {
        break missingId;
      }

      id = R.id.hintReg;
      TextView hintReg = ViewBindings.findChildViewById(rootView, id);
      if (hintReg == null) {
        break missingId;
      }

      id = R.id.instructionReg;
      TextView instructionReg = ViewBindings.findChildViewById(rootView, id);
      if (instructionReg == null) {
        break missingId;
      }

      id = R.id.mobilePhoneReg;
      EditText mobilePhoneReg = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneReg == null) {
        break missingId;
      }

      id = R.id.noRegistrationReg;
      TextView noRegistrationReg = ViewBindings.findChildViewById(rootView, id);
      if (noRegistrationReg == null) {
        break missingId;
      }

      id = R.id.showContractTextViewRegister;
      Button showContractTextViewRegister = ViewBindings.findChildViewById(rootView, id);
      if (showContractTextViewRegister == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast still fails if the root
      // itself is not a LinearLayout.
      return new ActivitiesRegistrationBinding((LinearLayout) rootView, abortReg, confirmReg,
          emailReg, headlineReg, hintReg, instructionReg, mobilePhoneReg, noRegistrationReg,
          showContractTextViewRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
