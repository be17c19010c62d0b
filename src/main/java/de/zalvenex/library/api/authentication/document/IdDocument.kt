package de.zalvenex.library.api.authentication.document

/**
 * A document the caller built from the photo and fields it took; its upload shape is one or both of
 * UploadableIdDocumentWithFields and UploadableIdDocumentWithImages.
 */
interface IdDocument
