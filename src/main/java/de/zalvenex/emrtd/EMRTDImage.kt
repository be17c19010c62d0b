/*
 * Pairs raw image bytes with the MIME type naming their format.
 */
package de.zalvenex.emrtd

data class EMRTDImage(val bytes: ByteArray, val mimeType: String)
