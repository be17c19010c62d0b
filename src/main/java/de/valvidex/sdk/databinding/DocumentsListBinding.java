/*
 * Binds the document-type list layout, a LinearLayout root holding a single RecyclerView, to typed
 * fields. inflate builds the layout and hands it to bind. bind finds the RecyclerView by ID or
 * throws, naming that ID.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R;

public final class DocumentsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView listDocumentType;

  public DocumentsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listDocumentType) {
    this.rootView = rootView;
    this.listDocumentType = listDocumentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only. Attaching happens in the next step, and a
    // true flag there needs a non-null parent.
    View root = inflater.inflate(R.layout.fragement_view_iddocuments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_document_type;
      // findChildViewById searches only below the root, so the RecyclerView must be a descendant
      // of the root and not the root itself.
      RecyclerView listDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (listDocumentType == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found. The root is cast to LinearLayout, so a
      // different root type throws ClassCastException.
      return new DocumentsListBinding((LinearLayout) rootView, listDocumentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
