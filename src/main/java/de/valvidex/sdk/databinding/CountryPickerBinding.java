/*
 * Binds the country picker layout, a LinearLayout root holding a search EditText and a ListView of
 * country codes, to typed fields. inflate builds the layout and hands it to bind. bind looks up
 * the list first and then the search field, and throws on the first one missing.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R;

public final class CountryPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView countryCodeList;

  @NonNull
  public final EditText countryCodeSearch;

  public CountryPickerBinding(@NonNull LinearLayout rootView, @NonNull ListView countryCodeList,
      @NonNull EditText countryCodeSearch) {
    this.rootView = rootView;
    this.countryCodeList = countryCodeList;
    this.countryCodeSearch = countryCodeSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater compute layout params. Whether the root joins it is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are absent, the exception names country_code_picker_listview. id is set just
      // before each lookup, and the list is searched first.
      id = R.id.country_code_picker_listview;
      ListView countryCodeList = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeList == null) {
        break missingId;
      }

      id = R.id.country_code_picker_search;
      EditText countryCodeSearch = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeSearch == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the bound tree has a
      // different root type, even when both children were found.
      return new CountryPickerBinding((LinearLayout) rootView, countryCodeList, countryCodeSearch);
    }
    // getResourceName turns the failed ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
