/*
 * Binds the TAN retrieval layout to final fields. Its RelativeLayout root contains a LinearLayout
 * button row, two RelativeLayout containers, two EditTexts, two ImageViews, a Button and four text
 * views. inflate builds the tree and hands its root to bind, which looks up all twelve children by
 * id and constructs the binding only if none is missing. Three ids use underscores while their
 * fields are camelCase, so a search by field name will not match those ids directly.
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
 * ViewBinding class for R.layout.view_retrieve_tan.
 * 
 * This class holds references to all the views defined in the TAN retrieval screen.
 * It provides type-safe access to view elements including buttons, EditTexts,
 * ImageViews, TextViews, and container layouts.
 */
public final class RetrieveTanBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value that both getRoot and getRootLayout return.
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

  /**
   * The two containers are bound like any other child, so a layout without either one makes bind
   * throw.
   */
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
   * Stores thirteen views without checking them; bind calls this only after confirming every child
   * was found under rootView.
   */
  public RetrieveTanBinding(@NonNull RelativeLayout rootView,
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
  public static RetrieveTanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that produces a root with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetrieveTanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, while a non-null parent
    // still lets the inflater create matching layout parameters. The explicit addView then
    // attaches it and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(de.valvidex.sdk.R.layout.view_retrieve_tan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetrieveTanBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // id is set before each of the twelve lookups, so a break exits with the id of the first
    // absent view. If both emailCheckBox and phoneCheckBox are missing, the fifth lookup fails
    // first and only emailCheckBox is reported.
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

      // The resource id uses underscores while the local and field use camelCase, so renaming the
      // field alone leaves this lookup unchanged.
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

      // All twelve children were found at this point; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new RetrieveTanBinding((RelativeLayout) rootView, bottomButtonLayout, buttonRetrieveTan,
          editTextInsertEmail, editTextInsertMobileNr, emailCheckBox, identCodeByEmailContainer,
          identCodeBySMSContainer, mobileNumberTextview, phoneCheckBox, retrieveTanContent,
          textRequestIdentCode, verifyInfoTextview);
    }
    // Only a break reaches here, and id was assigned before that break. getResourceName turns it
    // into a package:type/entry name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
