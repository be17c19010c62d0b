/*
 * Wraps the insert-tan layout in typed fields: a RelativeLayout root, an accept button, an edit
 * text, a nested LinearLayout and six text views. inflate builds the tree from the layout resource
 * and passes its root to bind, which looks up all nine children by id in a fixed order. The
 * private constructor is reached only when every lookup returns a view, so all fields of a built
 * instance are non-null; otherwise bind throws a NullPointerException naming the first missing id.
 * ViewInsertTanHalfSizeBinding binds a separate layout that shares several of these ids but not
 * all.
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

import de.valvidex.sdk.R_2;

public final class ViewInsertTanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAccept;

  /**
   * The only editable view in this binding; the other text fields are TextViews.
   */
  @NonNull
  public final EditText editTextInsertTan;

  /**
   * The nested LinearLayout is bound as a whole; none of the other fields is known from this code
   * to lie inside it.
   */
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

  private ViewInsertTanBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonAccept,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsertTanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root then has no container layout params
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsertTanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only for layout params; attaching is done by addView below, so the
    // return value is the layout's root, not the parent.
    View root = inflater.inflate(R_2.layout.view_insert_tan, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsertTanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step stores the id before the lookup, so at any break id names the view just not found;
    // checks after it are skipped.
    missingId: {
      id = R_2.id.buttonAccept;
      // The lookup result is cast to Button; a view with this id of another type throws
      // ClassCastException rather than the missing-view error.
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R_2.id.editTextInsertTan;
      EditText editTextInsertTan = ViewBindings.findChildViewById(rootView, id);
      if (editTextInsertTan == null) {
        break missingId;
      }

      id = R_2.id.insertTanBottomLayout;
      LinearLayout insertTanBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (insertTanBottomLayout == null) {
        break missingId;
      }

      id = R_2.id.textEnterIdentCode;
      TextView textEnterIdentCode = ViewBindings.findChildViewById(rootView, id);
      if (textEnterIdentCode == null) {
        break missingId;
      }

      id = R_2.id.textViewForgotTan;
      TextView textViewForgotTan = ViewBindings.findChildViewById(rootView, id);
      if (textViewForgotTan == null) {
        break missingId;
      }

      id = R_2.id.textViewInsertTan;
      TextView textViewInsertTan = ViewBindings.findChildViewById(rootView, id);
      if (textViewInsertTan == null) {
        break missingId;
      }

      id = R_2.id.textViewInsertTanHint;
      TextView textViewInsertTanHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewInsertTanHint == null) {
        break missingId;
      }

      id = R_2.id.textViewInsertTanHintCode;
      TextView textViewInsertTanHintCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewInsertTanHintCode == null) {
        break missingId;
      }

      id = R_2.id.textViewRetrieveTanInfo;
      TextView textViewRetrieveTanInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewRetrieveTanInfo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ViewInsertTanBinding((RelativeLayout) rootView, buttonAccept, editTextInsertTan,
          insertTanBottomLayout, textEnterIdentCode, textViewForgotTan, textViewInsertTan,
          textViewInsertTanHint, textViewInsertTanHintCode, textViewRetrieveTanInfo);
    }
    // Example: with the first five views found and textViewInsertTan missing, the block exits with
    // id set to R_2.id.textViewInsertTan, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
