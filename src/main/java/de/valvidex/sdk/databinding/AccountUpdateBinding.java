/*
 * Binds the account update layout, whose LinearLayout root holds three buttons, one phone text
 * field and three text views, to final fields so callers skip individual lookups. inflate creates
 * the view tree and passes its root to bind, and bind can also be called on a tree obtained
 * elsewhere. bind constructs the binding only after all seven child lookups succeed. Otherwise it
 * throws, naming the first absent id in the order the lookups are made.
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
 * ViewBinding class for R.layout.activity_account_update.
 * 
 * This class holds references to all the views defined in the account update screen.
 * It provides type-safe access to view elements including buttons, text fields,
 * TextViews, and the root layout.
 */
public final class AccountUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button abortUpdate;

  @NonNull
  public final Button confirmUpdate;

  @NonNull
  public final TextView continueIDnowAccount;

  @NonNull
  public final TextView headlineUpdate;

  @NonNull
  public final TextView instructionUpdate;

  @NonNull
  public final EditText phoneUpdate;

  @NonNull
  public final Button showContractTextViewUpdate;

  public AccountUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button abortUpdate,
      @NonNull Button confirmUpdate, @NonNull TextView continueIDnowAccount,
      @NonNull TextView headlineUpdate, @NonNull TextView instructionUpdate,
      @NonNull EditText phoneUpdate, @NonNull Button showContractTextViewUpdate) {
    this.rootLayout = rootView;
    this.abortUpdate = abortUpdate;
    this.confirmUpdate = confirmUpdate;
    this.continueIDnowAccount = continueIDnowAccount;
    this.headlineUpdate = headlineUpdate;
    this.instructionUpdate = instructionUpdate;
    this.phoneUpdate = phoneUpdate;
    this.showContractTextViewUpdate = showContractTextViewUpdate;
  }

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
  public static AccountUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build fitting layout parameters. Attaching is
    // left to the explicit addView so that the returned view is the layout root and not the
    // parent, and that call needs a non-null parent.
    View root = inflater.inflate(de.valvidex.sdk.R.layout.activity_account_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountUpdateBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // The order of these seven checks decides which id the exception reports when several are
    // absent. If both phoneUpdate and showContractTextViewUpdate are missing, only phoneUpdate is
    // named, because the block is left at its check.
    missingId: {
      id = R.id.abortUpdate;
      Button abortUpdate = ViewBindings.findChildViewById(rootView, id);
      if (abortUpdate == null) {
        break missingId;
      }

      id = R.id.confirmUpdate;
      Button confirmUpdate = ViewBindings.findChildViewById(rootView, id);
      if (confirmUpdate == null) {
        break missingId;
      }

      id = R.id.continueIDnowAccount;
      TextView continueIDnowAccount = ViewBindings.findChildViewById(rootView, id);
      if (continueIDnowAccount == null) {
        break missingId;
      }

      id = R.id.headlineUpdate;
      TextView headlineUpdate = ViewBindings.findChildViewById(rootView, id);
      if (headlineUpdate == null) {
        break missingId;
      }

      id = R.id.instructionUpdate;
      TextView instructionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (instructionUpdate == null) {
        break missingId;
      }

      id = R.id.phoneUpdate;
      EditText phoneUpdate = ViewBindings.findChildViewById(rootView, id);
      if (phoneUpdate == null) {
        break missingId;
      }

      id = R.id.showContractTextViewUpdate;
      Button showContractTextViewUpdate = ViewBindings.findChildViewById(rootView, id);
      if (showContractTextViewUpdate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new AccountUpdateBinding((LinearLayout) rootView, abortUpdate, confirmUpdate,
          continueIDnowAccount, headlineUpdate, instructionUpdate, phoneUpdate,
          showContractTextViewUpdate);
    }
    // Reached only through a break, and id is assigned before every break; getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
