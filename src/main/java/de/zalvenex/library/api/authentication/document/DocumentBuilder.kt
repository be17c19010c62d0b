package de.zalvenex.library.api.authentication.document

/**
 * Handed to the caller by onImagesRequired; it says which documents, fields and images the session takes.
 */
interface DocumentBuilder
