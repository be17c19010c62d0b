/*
 * Holds typed references to the views of the view_select_document layout, whose root is a
 * LinearLayout. The inflate overloads create the layout and hand its root to bind, which also
 * accepts a root inflated by other code. bind looks up each required child by id and passes them
 * all to the constructor in one call. Binding either returns an object with every field set or
 * throws before any object exists, naming the first child it could not find.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;

public final class SelectDocumentBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; all children below are found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonErrorLayout;

  @NonNull
  public final ImageView countrySearch;

  @NonNull
  public final TextView descriptionErrorLayout;

  @NonNull
  public final LinearLayout documentNotSupportedLayout;

  @NonNull
  public final TextView idSelectionContinue;

  @NonNull
  public final TextView idSelectionDocumentTitle;

  @NonNull
  public final TextView idSelectionTitle;

  @NonNull
  public final TextView idSelectionUserFeedback;

  @NonNull
  public final LottieAnimationView imageErrorLayout;

  @NonNull
  public final LinearLayout layoutCountriesSearch;

  /**
   * A RecyclerView found by the id list_country; it gets no adapter or layout manager here, so
   * those must be set before it can show items.
   */
  @NonNull
  public final RecyclerView listCountry;

  @NonNull
  public final FrameLayout listFragment;

  @NonNull
  public final LinearLayout searchBarCountry;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final LinearLayout selectdocumentLayout;

  @NonNull
  public final TextView titleErrorLayout;

  @NonNull
  public final LottieAnimationView usedLogoCountryDocuments;

  /**
   * Only assigns fields, with no lookup or null check, so code calling it directly must supply
   * views from the same layout itself.
   */
  public SelectDocumentBinding(@NonNull LinearLayout rootView, @NonNull Button buttonErrorLayout,
      @NonNull ImageView countrySearch, @NonNull TextView descriptionErrorLayout,
      @NonNull LinearLayout documentNotSupportedLayout, @NonNull TextView idSelectionContinue,
      @NonNull TextView idSelectionDocumentTitle, @NonNull TextView idSelectionTitle,
      @NonNull TextView idSelectionUserFeedback, @NonNull LottieAnimationView imageErrorLayout,
      @NonNull LinearLayout layoutCountriesSearch, @NonNull RecyclerView listCountry,
      @NonNull FrameLayout listFragment, @NonNull LinearLayout searchBarCountry,
      @NonNull EditText searchText, @NonNull LinearLayout selectdocumentLayout,
      @NonNull TextView titleErrorLayout, @NonNull LottieAnimationView usedLogoCountryDocuments) {
    this.rootView = rootView;
    this.buttonErrorLayout = buttonErrorLayout;
    this.countrySearch = countrySearch;
    this.descriptionErrorLayout = descriptionErrorLayout;
    this.documentNotSupportedLayout = documentNotSupportedLayout;
    this.idSelectionContinue = idSelectionContinue;
    this.idSelectionDocumentTitle = idSelectionDocumentTitle;
    this.idSelectionTitle = idSelectionTitle;
    this.idSelectionUserFeedback = idSelectionUserFeedback;
    this.imageErrorLayout = imageErrorLayout;
    this.layoutCountriesSearch = layoutCountriesSearch;
    this.listCountry = listCountry;
    this.listFragment = listFragment;
    this.searchBarCountry = searchBarCountry;
    this.searchText = searchText;
    this.selectdocumentLayout = selectdocumentLayout;
    this.titleErrorLayout = titleErrorLayout;
    this.usedLogoCountryDocuments = usedLogoCountryDocuments;
  }

  /**
   * Returns rootView with its concrete LinearLayout type, narrowing the ViewBinding signature.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout_* attributes have no
   * parent to resolve against.
   */
  @NonNull
  public static SelectDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout params; attaching is left to the addView call,
   * which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static SelectDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_document, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so a bind failure leaves it already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, so when several children are missing the error names the earliest
   * one, for example button_error_layout before search_text.
   */
  @NonNull
  public static SelectDocumentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with an error.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return; id then still holds
    // the id that failed.
    missingId: {
      id = R.id.button_error_layout;
      Button buttonErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorLayout == null) {
        break missingId;
      }

      id = R.id.country_search;
      ImageView countrySearch = ViewBindings.findChildViewById(rootView, id);
      if (countrySearch == null) {
        break missingId;
      }

      id = R.id.description_error_layout;
      TextView descriptionErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionErrorLayout == null) {
        break missingId;
      }

      id = R.id.document_not_supported_layout;
      LinearLayout documentNotSupportedLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentNotSupportedLayout == null) {
        break missingId;
      }

      id = R.id.id_selection_continue;
      TextView idSelectionContinue = ViewBindings.findChildViewById(rootView, id);
      if (idSelectionContinue == null) {
        break missingId;
      }

      id = R.id.id_selection_document_title;
      TextView idSelectionDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (idSelectionDocumentTitle == null) {
        break missingId;
      }

      id = R.id.id_selection_title;
      TextView idSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (idSelectionTitle == null) {
        break missingId;
      }

      id = R.id.id_selection_user_feedback;
      TextView idSelectionUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (idSelectionUserFeedback == null) {
        break missingId;
      }

      id = R.id.image_error_layout;
      LottieAnimationView imageErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageErrorLayout == null) {
        break missingId;
      }

      id = R.id.layout_countries_search;
      LinearLayout layoutCountriesSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountriesSearch == null) {
        break missingId;
      }

      id = R.id.list_country;
      RecyclerView listCountry = ViewBindings.findChildViewById(rootView, id);
      if (listCountry == null) {
        break missingId;
      }

      id = R.id.listFragment;
      FrameLayout listFragment = ViewBindings.findChildViewById(rootView, id);
      if (listFragment == null) {
        break missingId;
      }

      id = R.id.search_bar_country;
      LinearLayout searchBarCountry = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCountry == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.selectdocumentLayout;
      LinearLayout selectdocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectdocumentLayout == null) {
        break missingId;
      }

      id = R.id.title_error_layout;
      TextView titleErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleErrorLayout == null) {
        break missingId;
      }

      id = R.id.used_logo_country_documents;
      LottieAnimationView usedLogoCountryDocuments = ViewBindings.findChildViewById(rootView, id);
      if (usedLogoCountryDocuments == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed; a root that is not a
      // LinearLayout raises ClassCastException here instead of the missing-view error.
      return new SelectDocumentBinding((LinearLayout) rootView, buttonErrorLayout, countrySearch,
          descriptionErrorLayout, documentNotSupportedLayout, idSelectionContinue,
          idSelectionDocumentTitle, idSelectionTitle, idSelectionUserFeedback, imageErrorLayout,
          layoutCountriesSearch, listCountry, listFragment, searchBarCountry, searchText,
          selectdocumentLayout, titleErrorLayout, usedLogoCountryDocuments);
    }
    // getResourceName gives the package:type/entry form of the id, so a missing search_text yields
    // a message ending in id/search_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
