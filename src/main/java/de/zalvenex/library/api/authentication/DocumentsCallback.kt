package de.zalvenex.library.api.authentication

import de.zalvenex.library.api.UploadDocumentsError
import de.zalvenex.library.api.UploadProgressCallback
import de.zalvenex.library.api.UploadTerminationReason

/**
 * Callback for uploadDocuments, reporting progress, success, termination with a reason, or an
 * upload error.
 */
interface DocumentsCallback : UploadProgressCallback, SessionFinishedCallback {

    /**
     * Indicates that the process has been terminated.
     *
     * @see UploadTerminationReason
     */
    fun onProcessTerminated(reason: UploadTerminationReason)

    /**
     * Indicates that an error occurred during the document upload.
     *
     * @see UploadDocumentsError
     */
    fun onError(error: UploadDocumentsError)
}
