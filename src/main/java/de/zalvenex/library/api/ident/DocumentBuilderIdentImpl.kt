package de.zalvenex.library.api.ident

import android.content.Context
import de.zalvenex.library.api.authentication.document.DocumentBuilder
import de.zalvenex.library.api.document.FieldId
import de.zalvenex.library.api.documents.DocumentBuilderWithInternalDetails

/**
 * Only holds the given values. eidResultType is a var, so it can be reassigned after construction,
 * unlike the other fields.
 */
internal class DocumentBuilderIdentImpl(
    override var eidResultType: String?,
    override val allowedDocIdentifiers: List<String>,
    override val forbiddenDocumentIdentifiers: List<String>,
    override val requestedFields: List<FieldId>,
    override val requestedImages: List<String>,
    override val context: Context
) : DocumentBuilder, DocumentBuilderWithInternalDetails
