/*
 * Receives upload progress as a percentage.
 */
package de.zalvenex.library.api

interface UploadProgressCallback {
    fun onUploadProgress(percentage: Int)
}
