/*
 * Tells the caller why a session ended after an additional-data upload failed.
 */
package de.zalvenex.library.api

interface SessionFinishedAfterUploadAdditionalDataErrorCallback {
    fun onProcessTerminated(uploadAdditionalDataTerminationReason: UploadAdditionalDataTerminationReason)
}
