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

/**
 * Wraps the half-size insert-tan layout in typed fields: a RelativeLayout root, two buttons, a
 * plain separator view, an edit text, a nested LinearLayout and five text views. inflate builds
 * the tree from the layout resource and passes the root to bind, which must find all ten children
 * by id before the private constructor runs. Any missing child stops bind with a
 * NullPointerException naming the first missing id in lookup order. Compared with
 * ViewInsertTanBinding it adds buttonForgotTan and buttonSeparator, has no textViewInsertTan, and
 * binds textViewRetrieveTanInfoModal instead of textViewRetrieveTanInfo.
 */
public final class ViewInsertTanHalfSizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonForgotTan;

  /**
   * Typed as a plain View, so any view class with this id is accepted and no cast can fail for it.
   */
  @NonNull
  public final View buttonSeparator;

  /**
   * The only editable view in this binding.
   */
  @NonNull
  public final EditText editTextInsertTan;

  @NonNull
  public final LinearLayout insertTanBottomLayout;

  @NonNull
  public final TextView textEnterIdentCode;

  /**
   * Required alongside buttonForgotTan; both must be present, as a Button and a TextView, for bind
   * to succeed.
   */
  @NonNull
  public final TextView textViewForgotTan;

  @NonNull
  public final TextView textViewInsertTanHint;

  @NonNull
  public final TextView textViewInsertTanHintCode;

  @NonNull
  public final TextView textViewRetrieveTanInfoModal;

  private ViewInsertTanHalfSizeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAccept, @NonNull Button buttonForgotTan, @NonNull View buttonSeparator,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsertTanHalfSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root stays detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsertTanHalfSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the return value equal to the layout's root
    // even when it is attached.
    View root = inflater.inflate(R_2.layout.view_insert_tan_half_size, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsertTanHalfSizeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Ten lookups run in this order; the first one that returns null exits the block with id still
    // naming it, and the rest are not checked.
    missingId: {
      id = R_2.id.buttonAccept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R_2.id.buttonForgotTan;
      // The result is cast to Button, so a view with this id of another type throws
      // ClassCastException before the null check.
      Button buttonForgotTan = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotTan == null) {
        break missingId;
      }

      id = R_2.id.buttonSeparator;
      View buttonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeparator == null) {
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

      id = R_2.id.textViewRetrieveTanInfoModal;
      TextView textViewRetrieveTanInfoModal = ViewBindings.findChildViewById(rootView, id);
      if (textViewRetrieveTanInfoModal == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewInsertTanHalfSizeBinding((RelativeLayout) rootView, buttonAccept,
          buttonForgotTan, buttonSeparator, editTextInsertTan, insertTanBottomLayout,
          textEnterIdentCode, textViewForgotTan, textViewInsertTanHint, textViewInsertTanHintCode,
          textViewRetrieveTanInfoModal);
    }
    // Example: if buttonAccept is found but buttonForgotTan is not, id holds
    // R_2.id.buttonForgotTan, getResourceName turns it into its resource name, and the exception
    // reports that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
