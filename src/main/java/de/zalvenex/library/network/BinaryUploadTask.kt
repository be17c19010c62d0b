/*
 * Upload task whose size is its JPEG byte array's length.
 */
package de.zalvenex.library.network

data class BinaryUploadTask(
    override val path: String,
    val jpgContent: ByteArray,
) : UploadTask() {

    override val size: Int
        get() = jpgContent.size
}
