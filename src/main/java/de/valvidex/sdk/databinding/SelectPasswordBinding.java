/*
 * Gives typed access to the views of the password selection layout: two password inputs, three
 * text labels and three buttons. Callers inflate through either inflate overload, which both end
 * in bind, or call bind on an existing root. bind looks up each of the eight children by id in a
 * fixed order and constructs the binding only if every one exists. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class SelectPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button abortPassword;

  @NonNull
  public final Button confirmPassword;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final TextView headlinePassword;

  @NonNull
  public final TextView hintPassword;

  @NonNull
  public final TextView instructionPassword;

  @NonNull
  public final EditText passwordInput;

  /**
   * Bound from the id showContractTextViewPassword and typed Button, so the view with that id must
   * be a Button or the lookup fails with a cast error.
   */
  @NonNull
  public final Button showContractButton;

  /**
   * Parameter names follow the layout ids while fields use other names: confirmpassword lands in
   * confirmPasswordInput, passowrd in passwordInput and showContractTextViewPassword in
   * showContractButton.
   */
  public SelectPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button abortPassword,
      @NonNull Button confirmPassword, @NonNull EditText confirmpassword,
      @NonNull TextView headlinePassword, @NonNull TextView hintPassword,
      @NonNull TextView instructionPassword, @NonNull EditText passowrd,
      @NonNull Button showContractTextViewPassword) {
    this.rootView = rootView;
    this.abortPassword = abortPassword;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordInput = confirmpassword;
    this.headlinePassword = headlinePassword;
    this.hintPassword = hintPassword;
    this.instructionPassword = instructionPassword;
    this.passwordInput = passowrd;
    this.showContractButton = showContractTextViewPassword;
  }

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
  public static SelectPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not the parent, is what gets bound; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_select_password, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id lives outside the labeled block so the failed lookup's id survives the break; if passowrd
    // is absent, the six earlier checks pass and the message names passowrd.
    missingId: {
      id = R.id.abortPassword;
      Button abortPassword = ViewBindings.findChildViewById(rootView, id);
      if (abortPassword == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      Button confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirmpassword;
      EditText confirmpassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmpassword == null) {
        break missingId;
      }

      id = R.id.headlinePassword;
      TextView headlinePassword = ViewBindings.findChildViewById(rootView, id);
      if (headlinePassword == null) {
        break missingId;
      }

      id = R.id.hintPassword;
      TextView hintPassword = ViewBindings.findChildViewById(rootView, id);
      if (hintPassword == null) {
        break missingId;
      }

      id = R.id.instructionPassword;
      TextView instructionPassword = ViewBindings.findChildViewById(rootView, id);
      if (instructionPassword == null) {
        break missingId;
      }

      id = R.id.passowrd;
      EditText passowrd = ViewBindings.findChildViewById(rootView, id);
      if (passowrd == null) {
        break missingId;
      }

      id = R.id.showContractTextViewPassword;
      Button showContractTextViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (showContractTextViewPassword == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws, after all eight lookups have
      // already succeeded.
      return new SelectPasswordBinding((LinearLayout) rootView, abortPassword, confirmPassword,
          confirmpassword, headlinePassword, hintPassword, instructionPassword, passowrd,
          showContractTextViewPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
