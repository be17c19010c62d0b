/*
 * Binds the half-size TAN layout to final fields. It resolves the same twelve child ids as
 * RetrieveTanBinding, in the same order and with the same view types, and differs only in the
 * layout resource it inflates. inflate creates the tree and calls bind, and bind returns a binding
 * only after every lookup succeeds, so its fields are never null. Because the ids are shared, a
 * tree from either TAN layout passes the child checks of both bind methods, provided its root is a
 * RelativeLayout.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R;

/**
 * Holds a RelativeLayout root plus twelve child views, each final and set once by the constructor.
 */
public final class RetrieveTanHalfSizeBinding implements ViewBinding {
  /**
   * Returned by both getRoot and getRootLayout, the latter without widening to View.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final Button buttonRetrieveTan;

  @NonNull
  public final EditText editTextInsertEmail;

  @NonNull
  public final EditText editTextInsertMobileNr;

  @NonNull
  public final ImageView emailCheckBox;

  @NonNull
  public final RelativeLayout identCodeByEmailContainer;

  @NonNull
  public final RelativeLayout identCodeBySMSContainer;

  @NonNull
  public final TextView mobileNumberTextview;

  @NonNull
  public final ImageView phoneCheckBox;

  @NonNull
  public final TextView retrieveTanContent;

  @NonNull
  public final TextView textRequestIdentCode;

  @NonNull
  public final TextView verifyInfoTextview;

  /**
   * Assigns the thirteen views unchecked; bind is the caller that verifies each view was found
   * under rootView first.
   */
  public RetrieveTanHalfSizeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull Button buttonRetrieveTan,
      @NonNull EditText editTextInsertEmail, @NonNull EditText editTextInsertMobileNr,
      @NonNull ImageView emailCheckBox, @NonNull RelativeLayout identCodeByEmailContainer,
      @NonNull RelativeLayout identCodeBySMSContainer, @NonNull TextView mobileNumberTextview,
      @NonNull ImageView phoneCheckBox, @NonNull TextView retrieveTanContent,
      @NonNull TextView textRequestIdentCode, @NonNull TextView verifyInfoTextview) {
    this.rootLayout = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.buttonRetrieveTan = buttonRetrieveTan;
    this.editTextInsertEmail = editTextInsertEmail;
    this.editTextInsertMobileNr = editTextInsertMobileNr;
    this.emailCheckBox = emailCheckBox;
    this.identCodeByEmailContainer = identCodeByEmailContainer;
    this.identCodeBySMSContainer = identCodeBySMSContainer;
    this.mobileNumberTextview = mobileNumberTextview;
    this.phoneCheckBox = phoneCheckBox;
    this.retrieveTanContent = retrieveTanContent;
    this.textRequestIdentCode = textRequestIdentCode;
    this.verifyInfoTextview = verifyInfoTextview;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RetrieveTanHalfSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, yielding a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetrieveTanHalfSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, while a given parent still
    // shapes its layout parameters. The addView below then attaches it and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(de.valvidex.sdk.R.layout.view_retrieve_tan_half_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetrieveTanHalfSizeBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // Assigning id before each lookup lets every break hand the failing id to the code after the
    // block. With only verifyInfoTextview missing, eleven lookups succeed and the twelfth sends
    // its id to the exception.
    missingId: {
      id = R.id.bottomButtonLayout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.buttonRetrieveTan;
      Button buttonRetrieveTan = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetrieveTan == null) {
        break missingId;
      }

      id = R.id.editTextInsertEmail;
      EditText editTextInsertEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextInsertEmail == null) {
        break missingId;
      }

      id = R.id.editTextInsertMobileNr;
      EditText editTextInsertMobileNr = ViewBindings.findChildViewById(rootView, id);
      if (editTextInsertMobileNr == null) {
        break missingId;
      }

      id = R.id.emailCheckBox;
      ImageView emailCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (emailCheckBox == null) {
        break missingId;
      }

      id = R.id.identCodeByEmailContainer;
      RelativeLayout identCodeByEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (identCodeByEmailContainer == null) {
        break missingId;
      }

      id = R.id.identCodeBySMSContainer;
      RelativeLayout identCodeBySMSContainer = ViewBindings.findChildViewById(rootView, id);
      if (identCodeBySMSContainer == null) {
        break missingId;
      }

      // The id is written with underscores while the local and field use camelCase, so the two
      // names must be matched by hand when editing.
      id = R.id.mobile_number_textview;
      TextView mobileNumberTextview = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberTextview == null) {
        break missingId;
      }

      id = R.id.phoneCheckBox;
      ImageView phoneCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (phoneCheckBox == null) {
        break missingId;
      }

      id = R.id.retrieve_tan_content;
      TextView retrieveTanContent = ViewBindings.findChildViewById(rootView, id);
      if (retrieveTanContent == null) {
        break missingId;
      }

      id = R.id.textRequestIdentCode;
      TextView textRequestIdentCode = ViewBindings.findChildViewById(rootView, id);
      if (textRequestIdentCode == null) {
        break missingId;
      }

      id = R.id.verify_info_textview;
      TextView verifyInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (verifyInfoTextview == null) {
        break missingId;
      }

      // Built only after all twelve lookups succeed; the cast throws if the root is not a
      // RelativeLayout.
      return new RetrieveTanHalfSizeBinding((RelativeLayout) rootView, bottomButtonLayout,
          buttonRetrieveTan, editTextInsertEmail, editTextInsertMobileNr, emailCheckBox,
          identCodeByEmailContainer, identCodeBySMSContainer, mobileNumberTextview, phoneCheckBox,
          retrieveTanContent, textRequestIdentCode, verifyInfoTextview);
    }
    // Only reached through a break, after id was assigned. getResourceName turns it into a
    // package:type/entry name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
