/*
 * Binds the activity_legal_notices layout: a RelativeLayout root holding a ProgressBar, a WebView
 * and a TextView. The inflate overloads build the tree and hand it to bind. bind checks the three
 * views in a fixed order and throws, naming the first id it cannot find.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R;

public final class LegalNoticesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar licensesProgressBar;

  @NonNull
  public final WebView licensesWebView;

  @NonNull
  public final TextView legalNoticesText;

  public LegalNoticesBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar licensesProgressBar, @NonNull WebView licensesWebView,
      @NonNull TextView legalNoticesText) {
    this.rootView = rootView;
    this.licensesProgressBar = licensesProgressBar;
    this.licensesWebView = licensesWebView;
    this.legalNoticesText = legalNoticesText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only sets layout parameters. Attaching is done manually,
    // so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.activity_legal_notices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalNoticesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names here differ from the layout ids: this progress bar comes from
      // licensesFragmentIndeterminateProgress, the web view from licensesFragmentWebView, and
      // legalNoticesText from the generic id textView. Renaming an id in the layout means changing
      // these lines, not the field names.
      id = R.id.licensesFragmentIndeterminateProgress;
      ProgressBar licensesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (licensesProgressBar == null) {
        break missingId;
      }

      id = R.id.licensesFragmentWebView;
      WebView licensesWebView = ViewBindings.findChildViewById(rootView, id);
      if (licensesWebView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView legalNoticesText = ViewBindings.findChildViewById(rootView, id);
      if (legalNoticesText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new LegalNoticesBinding((RelativeLayout) rootView, licensesProgressBar, licensesWebView,
          legalNoticesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
