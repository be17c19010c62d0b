/*
 * Holds typed references to the views of the view_select_document layout so callers can reach them
 * without their own lookups. Either inflate overload creates the layout and passes its root to
 * bind, or a caller passes an already inflated root to bind directly. bind finds each of the
 * seventeen required descendants by id and builds the instance through the private constructor.
 * Because bind is the only caller of that constructor, every instance has all its view fields set
 * to views found under the root. Each field is final, so none changes afterwards.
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

import de.valvidex.sdk.R_2;

public final class ViewSelectDocumentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Private so that bind is the only way to build an instance, and bind calls it only after every
   * required lookup has returned a non-null view; it just stores the arguments.
   */
  private ViewSelectDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonErrorLayout, @NonNull ImageView countrySearch,
      @NonNull TextView descriptionErrorLayout, @NonNull LinearLayout documentNotSupportedLayout,
      @NonNull TextView idSelectionContinue, @NonNull TextView idSelectionDocumentTitle,
      @NonNull TextView idSelectionTitle, @NonNull TextView idSelectionUserFeedback,
      @NonNull LottieAnimationView imageErrorLayout, @NonNull LinearLayout layoutCountriesSearch,
      @NonNull RecyclerView listCountry, @NonNull FrameLayout listFragment,
      @NonNull LinearLayout searchBarCountry, @NonNull EditText searchText,
      @NonNull LinearLayout selectdocumentLayout, @NonNull TextView titleErrorLayout,
      @NonNull LottieAnimationView usedLogoCountryDocuments) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object bind was given, so adding it to a container or reading it later
    // refers to the inflated layout itself.
    return rootView;
  }

  @NonNull
  public static ViewSelectDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container and the caller must add it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root; false
    // stops the inflater from attaching it, and attaching is left to the next step.
    View root = inflater.inflate(R_2.layout.view_select_document, parent, false);
    // When attachToParent is true, parent must be non-null because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw, so a layout without one of the expected ids
    // fails here rather than later when a field is used.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and their descendants but not
   * rootView itself, so each id must belong to a view below the root.
   */
  @NonNull
  public static ViewSelectDocumentBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R_2.id.button_error_layout;
      // The result is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException instead of taking the missing-view path.
      Button buttonErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorLayout == null) {
        break missingId;
      }

      id = R_2.id.country_search;
      ImageView countrySearch = ViewBindings.findChildViewById(rootView, id);
      if (countrySearch == null) {
        break missingId;
      }

      id = R_2.id.description_error_layout;
      TextView descriptionErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionErrorLayout == null) {
        break missingId;
      }

      id = R_2.id.document_not_supported_layout;
      LinearLayout documentNotSupportedLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentNotSupportedLayout == null) {
        break missingId;
      }

      id = R_2.id.id_selection_continue;
      TextView idSelectionContinue = ViewBindings.findChildViewById(rootView, id);
      if (idSelectionContinue == null) {
        break missingId;
      }

      id = R_2.id.id_selection_document_title;
      TextView idSelectionDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (idSelectionDocumentTitle == null) {
        break missingId;
      }

      id = R_2.id.id_selection_title;
      TextView idSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (idSelectionTitle == null) {
        break missingId;
      }

      id = R_2.id.id_selection_user_feedback;
      TextView idSelectionUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (idSelectionUserFeedback == null) {
        break missingId;
      }

      id = R_2.id.image_error_layout;
      LottieAnimationView imageErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageErrorLayout == null) {
        break missingId;
      }

      id = R_2.id.layout_countries_search;
      LinearLayout layoutCountriesSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountriesSearch == null) {
        break missingId;
      }

      id = R_2.id.list_country;
      RecyclerView listCountry = ViewBindings.findChildViewById(rootView, id);
      if (listCountry == null) {
        break missingId;
      }

      id = R_2.id.listFragment;
      FrameLayout listFragment = ViewBindings.findChildViewById(rootView, id);
      if (listFragment == null) {
        break missingId;
      }

      id = R_2.id.search_bar_country;
      LinearLayout searchBarCountry = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCountry == null) {
        break missingId;
      }

      id = R_2.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R_2.id.selectdocumentLayout;
      LinearLayout selectdocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectdocumentLayout == null) {
        break missingId;
      }

      id = R_2.id.title_error_layout;
      TextView titleErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleErrorLayout == null) {
        break missingId;
      }

      id = R_2.id.used_logo_country_documents;
      LottieAnimationView usedLogoCountryDocuments = ViewBindings.findChildViewById(rootView, id);
      if (usedLogoCountryDocuments == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and it runs only after all lookups have
      // succeeded; any other root type throws ClassCastException here.
      return new ViewSelectDocumentBinding((LinearLayout) rootView, buttonErrorLayout,
          countrySearch, descriptionErrorLayout, documentNotSupportedLayout, idSelectionContinue,
          idSelectionDocumentTitle, idSelectionTitle, idSelectionUserFeedback, imageErrorLayout,
          layoutCountriesSearch, listCountry, listFragment, searchBarCountry, searchText,
          selectdocumentLayout, titleErrorLayout, usedLogoCountryDocuments);
    }
    // id still holds the value set just before the failed lookup; for example, if the first eleven
    // views are found and listFragment is not, id is R_2.id.listFragment here and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with the full resource
    // name of the first missing view, not with all the missing ones.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
