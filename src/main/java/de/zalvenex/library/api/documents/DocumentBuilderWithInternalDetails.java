/*
 * Exposes what a document request holds for internal use: lists of forbidden and allowed document
 * identifiers, requested images, requested FieldId values, and the Android Context. The eid result
 * type is the only property with a setter, and it may be null.
 */
package de.zalvenex.library.api.documents;

import android.content.Context;

import de.zalvenex.library.api.document.FieldId;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DocumentBuilderWithInternalDetails {
    @NotNull
    List<String> getForbiddenDocumentIdentifiers();

    @NotNull
    List<String> getAllowedDocIdentifiers();

    @NotNull
    List<String> getRequestedImages();

    @NotNull
    List<FieldId> getRequestedFields();

    @Nullable
    String getEidResultType();

    void setEidResultType(@Nullable String eidResultType);

    @NotNull
    Context getContext();
}
