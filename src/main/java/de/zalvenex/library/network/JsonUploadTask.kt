package de.zalvenex.library.network

/**
 * The size is recomputed by encoding the JSON on every access.
 */
data class JsonUploadTask(override val path: String, val json: String) : UploadTask() {
    // Size in bytes of the UTF-8 encoded JSON payload
    override val size: Int
        get() = json.toByteArray().size
}
