/*
 * Upload views of an IdDocument: its fields with their sources, or its JPEG images.
 */
package de.zalvenex.library.document

import de.zalvenex.library.api.authentication.document.IdDocument
import de.zalvenex.library.api.document.FieldId

/**
 * uploadDocuments sends this as the JSON part of the upload.
 */
interface UploadableIdDocumentWithFields : IdDocument {
    val documentType: String
    val fields: Map<FieldId, IdDocumentFieldContent>
}

interface UploadableIdDocumentWithImages : IdDocument {
    val images: List<IdImage>
}
