/*
 * Wraps the inflated login layout, a LinearLayout root holding two text fields, three buttons and
 * four text views, so callers reach each view through a final field instead of repeated lookups. A
 * caller either calls inflate, which inflates the layout and hands the new root to bind, or calls
 * bind directly on a view tree it already holds. bind fetches every child by id and stops at the
 * first one that is absent. It builds the object only once all nine are found, so a binding made
 * by bind never holds a null view, and no field is reassigned after the constructor.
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
 * ViewBinding class for R.layout.activity_account_login.
 * 
 * This class holds references to all the views defined in the account login screen.
 * It provides type-safe access to view elements including buttons, text fields,
 * TextViews, and the root layout.
 */
public final class AccountLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button abortAccount;

  @NonNull
  public final TextView cantRemember;

  @NonNull
  public final Button confirmAccount;

  @NonNull
  public final EditText emailAccount;

  @NonNull
  public final TextView headlineAccount;

  @NonNull
  public final TextView hintAccount;

  @NonNull
  public final TextView instructionAccount;

  @NonNull
  public final EditText passwordAccount;

  @NonNull
  public final Button showContractTextViewLogin;

  /**
   * Stores the given views as they are; only bind guarantees that each argument was found inside
   * rootView.
   */
  public AccountLoginBinding(@NonNull LinearLayout rootView, @NonNull Button abortAccount,
      @NonNull TextView cantRemember, @NonNull Button confirmAccount,
      @NonNull EditText emailAccount, @NonNull TextView headlineAccount,
      @NonNull TextView hintAccount, @NonNull TextView instructionAccount,
      @NonNull EditText passwordAccount, @NonNull Button showContractTextViewLogin) {
    this.rootLayout = rootView;
    this.abortAccount = abortAccount;
    this.cantRemember = cantRemember;
    this.confirmAccount = confirmAccount;
    this.emailAccount = emailAccount;
    this.headlineAccount = headlineAccount;
    this.hintAccount = hintAccount;
    this.instructionAccount = instructionAccount;
    this.passwordAccount = passwordAccount;
    this.showContractTextViewLogin = showContractTextViewLogin;
  }

  /**
   * Returns the same object as getRoot, but typed as LinearLayout so layout-specific calls need no
   * cast.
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
  public static AccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout parameters for the root, so whoever later
    // adds the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters that
    // fit that parent while still returning the layout root rather than the parent; the addView
    // below then does the attaching. A true attachToParent requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(de.valvidex.sdk.R.layout.activity_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break out of this labeled block leaves id
    // holding the first missing view's id. With emailAccount absent, the three earlier lookups
    // succeed and the exception names emailAccount.
    missingId: {
      id = R.id.abortAccount;
      Button abortAccount = ViewBindings.findChildViewById(rootView, id);
      if (abortAccount == null) {
        break missingId;
      }

      id = R.id.cantRemember;
      TextView cantRemember = ViewBindings.findChildViewById(rootView, id);
      if (cantRemember == null) {
        break missingId;
      }

      id = R.id.confirmAccount;
      Button confirmAccount = ViewBindings.findChildViewById(rootView, id);
      if (confirmAccount == null) {
        break missingId;
      }

      id = R.id.emailAccount;
      EditText emailAccount = ViewBindings.findChildViewById(rootView, id);
      if (emailAccount == null) {
        break missingId;
      }

      id = R.id.headlineAccount;
      TextView headlineAccount = ViewBindings.findChildViewById(rootView, id);
      if (headlineAccount == null) {
        break missingId;
      }

      id = R.id.hintAccount;
      TextView hintAccount = ViewBindings.findChildViewById(rootView, id);
      if (hintAccount == null) {
        break missingId;
      }

      id = R.id.instructionAccount;
      TextView instructionAccount = ViewBindings.findChildViewById(rootView, id);
      if (instructionAccount == null) {
        break missingId;
      }

      id = R.id.passwordAccount;
      EditText passwordAccount = ViewBindings.findChildViewById(rootView, id);
      if (passwordAccount == null) {
        break missingId;
      }

      id = R.id.showContractTextViewLogin;
      Button showContractTextViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (showContractTextViewLogin == null) {
        break missingId;
      }

      return new AccountLoginBinding((LinearLayout) rootView, abortAccount, cantRemember,
          confirmAccount, emailAccount, headlineAccount, hintAccount, instructionAccount,
          passwordAccount, showContractTextViewLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
