/*
 * Binds the RelativeLayout root of the inflated layout to ten descendants: two buttons, a
 * separator held as a plain View, a text input, a bottom LinearLayout and five text views. All are
 * kept in final fields. inflate creates the hierarchy from the layout resource, adds it to a
 * parent only when asked, and hands it to bind. bind resolves the ten IDs in declaration order and
 * throws on the first absent one. A binding therefore only comes into being when every view was
 * found. Alongside the accept button and input, this layout adds a forgot-TAN button, the
 * separator and a modal info text.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R;

/**
 * {@link ViewBinding} for view_insert_tan_half_size.xml.
 */
public final class InsertTanHalfSizeBinding implements ViewBinding {
  /**
   * getRoot and getRootLayout both return this object; getRootLayout keeps the RelativeLayout
   * type, while getRoot returns it as View to satisfy the interface.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonForgotTan;

  /**
   * Typed as View, so the lookup for this ID accepts any kind of view found under the root.
   */
  @NonNull
  public final View buttonSeparator;

  @NonNull
  public final EditText editTextInsertTan;

  @NonNull
  public final LinearLayout insertTanBottomLayout;

  @NonNull
  public final TextView textEnterIdentCode;

  @NonNull
  public final TextView textViewForgotTan;

  @NonNull
  public final TextView textViewInsertTanHint;

  @NonNull
  public final TextView textViewInsertTanHintCode;

  @NonNull
  public final TextView textViewRetrieveTanInfoModal;

  /**
   * Takes the views exactly as passed; only bind verifies they are present, so direct callers must
   * honour the NonNull annotations themselves.
   */
  public InsertTanHalfSizeBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonAccept,
      @NonNull Button buttonForgotTan, @NonNull View buttonSeparator,
      @NonNull EditText editTextInsertTan, @NonNull LinearLayout insertTanBottomLayout,
      @NonNull TextView textEnterIdentCode, @NonNull TextView textViewForgotTan,
      @NonNull TextView textViewInsertTanHint, @NonNull TextView textViewInsertTanHintCode,
      @NonNull TextView textViewRetrieveTanInfoModal) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonForgotTan = buttonForgotTan;
    this.buttonSeparator = buttonSeparator;
    this.editTextInsertTan = editTextInsertTan;
    this.insertTanBottomLayout = insertTanBottomLayout;
    this.textEnterIdentCode = textEnterIdentCode;
    this.textViewForgotTan = textViewForgotTan;
    this.textViewInsertTanHint = textViewInsertTanHint;
    this.textViewInsertTanHintCode = textViewInsertTanHintCode;
    this.textViewRetrieveTanInfoModal = textViewRetrieveTanInfoModal;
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
  public static InsertTanHalfSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container layout parameters and is returned detached,
    // ready for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsertTanHalfSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below; parent, when given, only shapes the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.view_insert_tan_half_size, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsertTanHalfSizeBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one exit: each stores its ID in id before searching and breaks out when
    // the result is null. For example, if the first three views are found and editTextInsertTan is
    // not, the break leaves id at editTextInsertTan, and the remaining six IDs are never searched.
    missingId: {
      id = R.id.buttonAccept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonForgotTan;
      Button buttonForgotTan = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotTan == null) {
        break missingId;
      }

      id = R.id.buttonSeparator;
      View buttonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeparator == null) {
        break missingId;
      }

      id = R.id.editTextInsertTan;
      EditText editTextInsertTan = ViewBindings.findChildViewById(rootView, id);
      if (editTextInsertTan == null) {
        break missingId;
      }

      id = R.id.insertTanBottomLayout;
      LinearLayout insertTanBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (insertTanBottomLayout == null) {
        break missingId;
      }

      id = R.id.textEnterIdentCode;
      TextView textEnterIdentCode = ViewBindings.findChildViewById(rootView, id);
      if (textEnterIdentCode == null) {
        break missingId;
      }

      id = R.id.textViewForgotTan;
      TextView textViewForgotTan = ViewBindings.findChildViewById(rootView, id);
      if (textViewForgotTan == null) {
        break missingId;
      }

      id = R.id.textViewInsertTanHint;
      TextView textViewInsertTanHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewInsertTanHint == null) {
        break missingId;
      }

      id = R.id.textViewInsertTanHintCode;
      TextView textViewInsertTanHintCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewInsertTanHintCode == null) {
        break missingId;
      }

      id = R.id.textViewRetrieveTanInfoModal;
      TextView textViewRetrieveTanInfoModal = ViewBindings.findChildViewById(rootView, id);
      if (textViewRetrieveTanInfoModal == null) {
        break missingId;
      }

      // Reached only when all ten lookups have returned views. The cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new InsertTanHalfSizeBinding((RelativeLayout) rootView, buttonAccept, buttonForgotTan,
          buttonSeparator, editTextInsertTan, insertTanBottomLayout, textEnterIdentCode,
          textViewForgotTan, textViewInsertTanHint, textViewInsertTanHintCode,
          textViewRetrieveTanInfoModal);
    }
    // getResourceName turns the recorded numeric ID into text of the form package:id/entry, so the
    // exception message points at the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
