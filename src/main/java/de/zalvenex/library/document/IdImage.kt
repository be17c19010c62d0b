package de.zalvenex.library.document

/**
 * A JPEG of the document; photoIdentifier names the image kind the session allows (e.g. "FRONT").
 */
class IdImage(val photoIdentifier: String, val jpeg: ByteArray)
