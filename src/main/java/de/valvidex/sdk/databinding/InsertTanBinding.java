/*
 * Wraps the RelativeLayout root of the inflated layout and nine of its descendants: an accept
 * button, a text input, a bottom LinearLayout and six text views. All are exposed as final fields.
 * inflate builds the hierarchy from the layout resource and optionally adds it to a parent, then
 * passes it to bind. bind looks up the nine IDs one after another and stops at the first one that
 * is absent. A binding exists only when every lookup has succeeded, so holders of an instance can
 * use each field without null checks. A missing view surfaces as an exception at bind time instead
 * of a later failure.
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
 * {@link ViewBinding} for view_insert_tan.xml.
 */
public final class InsertTanBinding implements ViewBinding {
  /**
   * The same object is returned by getRoot and getRootLayout; getRootLayout keeps the
   * RelativeLayout type, while getRoot widens it to View for the interface.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final EditText editTextInsertTan;

  @NonNull
  public final LinearLayout insertTanBottomLayout;

  @NonNull
  public final TextView textEnterIdentCode;

  @NonNull
  public final TextView textViewForgotTan;

  @NonNull
  public final TextView textViewInsertTan;

  @NonNull
  public final TextView textViewInsertTanHint;

  @NonNull
  public final TextView textViewInsertTanHintCode;

  @NonNull
  public final TextView textViewRetrieveTanInfo;

  /**
   * Stores the views as given without checking them. bind is the path that checks each one; direct
   * callers must meet the NonNull annotations themselves.
   */
  public InsertTanBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonAccept,
      @NonNull EditText editTextInsertTan, @NonNull LinearLayout insertTanBottomLayout,
      @NonNull TextView textEnterIdentCode, @NonNull TextView textViewForgotTan,
      @NonNull TextView textViewInsertTan, @NonNull TextView textViewInsertTanHint,
      @NonNull TextView textViewInsertTanHintCode, @NonNull TextView textViewRetrieveTanInfo) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.editTextInsertTan = editTextInsertTan;
    this.insertTanBottomLayout = insertTanBottomLayout;
    this.textEnterIdentCode = textEnterIdentCode;
    this.textViewForgotTan = textViewForgotTan;
    this.textViewInsertTan = textViewInsertTan;
    this.textViewInsertTanHint = textViewInsertTanHint;
    this.textViewInsertTanHintCode = textViewInsertTanHintCode;
    this.textViewRetrieveTanInfo = textViewRetrieveTanInfo;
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
  public static InsertTanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsertTanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps parent as a source of layout parameters only; the addView below decides
    // whether the root is actually attached.
    View root = inflater.inflate(R.layout.view_insert_tan, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsertTanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, then breaks to the throw if the view is absent. For
    // example, if buttonAccept and editTextInsertTan are found but insertTanBottomLayout is not,
    // id ends as insertTanBottomLayout and the six text views after it are never searched.
    missingId: {
      id = R.id.buttonAccept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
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

      id = R.id.textViewInsertTan;
      TextView textViewInsertTan = ViewBindings.findChildViewById(rootView, id);
      if (textViewInsertTan == null) {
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

      id = R.id.textViewRetrieveTanInfo;
      TextView textViewRetrieveTanInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewRetrieveTanInfo == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned non-null views. The cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new InsertTanBinding((RelativeLayout) rootView, buttonAccept, editTextInsertTan,
          insertTanBottomLayout, textEnterIdentCode, textViewForgotTan, textViewInsertTan,
          textViewInsertTanHint, textViewInsertTanHintCode, textViewRetrieveTanInfo);
    }
    // getResourceName converts the recorded ID into text of the form package:id/entry, so the
    // message names the failing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
