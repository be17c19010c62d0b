package de.zalvenex.library.network

/**
 * One upload of a document upload: a path relative to the backend endpoint and its size in bytes.
 */
sealed class UploadTask {
    abstract val path: String
    abstract val size: Int
}
