/*
 * Holds the settings for an identification document request and exposes them through
 * DocumentBuilder and DocumentBuilderWithInternalDetails. Only the eID result type can change
 * after construction.
 */
package de.zalvenex.library.api.ident

import android.content.Context
import de.zalvenex.library.api.authentication.document.DocumentBuilder
import de.zalvenex.library.api.document.FieldId
import de.zalvenex.library.api.documents.DocumentBuilderWithInternalDetails

/**
 * The lists and the Context are kept exactly as passed in and returned as they are, so a caller
 * that mutates a list it passed in also changes what the getters return.
 */
internal class DocumentBuilderIdentImpl(
    private var eidResultType: String?,
    private val allowedDocIdentifiers: List<String>,
    private val forbiddenDocumentIdentifiers: List<String>,
    private val requestedFields: List<FieldId>,
    private val requestedImages: List<String>,
    private val context: Context
) : DocumentBuilder, DocumentBuilderWithInternalDetails {
    // Kotlin properties cannot implement the Java interface's getters, so these do.
    override fun getEidResultType() = eidResultType
    /**
     * This setter is the only way to change state after construction, and it is why eidResultType
     * is a var.
     */
    override fun setEidResultType(eidResultType: String?) { this.eidResultType = eidResultType }
    override fun getAllowedDocIdentifiers() = allowedDocIdentifiers
    override fun getForbiddenDocumentIdentifiers() = forbiddenDocumentIdentifiers
    override fun getRequestedFields() = requestedFields
    override fun getRequestedImages() = requestedImages
    override fun getContext() = context
}
