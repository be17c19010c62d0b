package de.zalvenex.library.api.authentication

import de.zalvenex.library.api.CanReceiver
import de.zalvenex.library.api.Stoppable
import de.zalvenex.library.api.WrongAdditionalDataProvidedException
import de.zalvenex.library.api.analytics.AnalyticsCallback
import de.zalvenex.library.api.authentication.document.IdDocument

/**
 * Besides the session steps, this also acts as a CanReceiver and a Stoppable.
 */
interface Authentication : CanReceiver, Stoppable {

    // region start
    fun start(
        mobileToken: String,
        callback: StartCallback,
        analyticsCallback: AnalyticsCallback? = null,
    )
    // endregion

    // region Upload Additional Data
    @Throws(
        WrongAdditionalDataProvidedException::class,
        PinAuthenticationNotSucceededException::class,
        StartNotSucceededException::class,
    )
    /**
     * Both values default to null. This may throw WrongAdditionalDataProvidedException,
     * PinAuthenticationNotSucceededException or StartNotSucceededException.
     */
    fun uploadAdditionalData(
        firstValue: String? = null,
        secondValue: String? = null,
        callback: AdditionalDataCallback,
    )
    // endregion

    // region Set Pin
    fun pinAuthentication(pin: Pin, callback: AuthenticationCallback)
    // endregion

    // region Upload Documents
    /**
     * @param idDocument The [IdDocument] which contains additional provided document data.
     * */
    @Throws(
        DocumentUploadNotYetEnabledException::class,
        UploadDocumentFeatureNotEnabledException::class,
    )
    /**
     * May throw DocumentUploadNotYetEnabledException or UploadDocumentFeatureNotEnabledException
     * instead of reporting through the callback.
     */
    fun uploadDocuments(idDocument: IdDocument, callback: DocumentsCallback)
    // endregion
}
