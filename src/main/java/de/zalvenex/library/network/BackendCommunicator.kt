/*
 * Declares the backend contract: every method returns nothing, and each one that contacts the
 * backend reports its outcome through a callback parameter. Every callback extends
 * BasicHttpErrorsCallback, so all calls share the same transport failures alongside their own
 * outcomes. Starting an authentication yields a BackendSessionConfig, and the eID completion call
 * reports a refresh address back as a string.
 */
package de.zalvenex.library.network

import de.zalvenex.library.api.document.FieldId
import de.zalvenex.library.document.IdDocumentFieldContent
import de.zalvenex.library.document.IdImage
import de.zalvenex.library.document.UploadableIdDocumentWithFields
import de.zalvenex.library.network.model.RefreshAddress
import de.zalvenex.library.network.model.RestChipCommunicationResult
import de.zalvenex.library.network.model.features.RestTransactionInfoFeatureContext
import java.net.URI

/**
 * The BackendCommunicator is the API to the backend of the eID client: it starts and finishes authentications,
 * uploads document data and reports errors, progress and results through callbacks
 */
interface BackendCommunicator : RefreshAddressWithErrorCaller, BasicBackendCommunicator {

    fun startNewAuthentication(mobileToken: String, callback: StartAuthenticationCallback, online: Boolean)

    /**
     * Both fields default to null, so one call can report zero, one or two defect fields; the
     * callback can also end in onNoTriesLeft.
     */
    fun sendDefectFields(firstField: IdDocumentFieldContent? = null, secondField: IdDocumentFieldContent? = null, callback: UploadDataCallback)

    /**
     * front may be null but images must be a list, which may be empty; chipCommunication and
     * userEntry default to null.
     */
    fun uploadDocuments(front: UploadableIdDocumentWithFields?, images: List<IdImage>, chipCommunication: RestChipCommunicationResult? = null, userEntry: Map<FieldId, String>? = null, callback: UploadDataProgressCallback)

    fun sendEidCompleteCall(refreshAddress: RefreshAddress, callback: EidCompleteCallback)

    fun finishAuthentication(callback: FinishAuthenticationCallback)

    fun tcTokenUsed()

    fun cleanUpSessionData()

    /**
     * Session configuration received from the backend when an authentication is started.
     */
    data class BackendSessionConfig(
        val transactionInfo: RestTransactionInfoFeatureContext?,
        val documentFeatureInfo: DocumentFeatureInfo?,
        val eidFeatureInfo: EidFeatureInfo?,
        val emrtdFeature: EmrtdFeatureInfo? = null,
        val isOcrFeatureEnabled: Boolean?,
        val completionsConditions: List<List<String>>?,
        val returnUrl: URI?,
        val requiresUserConsent: Boolean
    )

    interface StartAuthenticationCallback : BasicHttpErrorsCallback {

        fun onSuccess(session: BackendSessionConfig)

        fun onIncompatibleClientVersion()

        fun onInvalidProcessRequirements()

        fun onNewMobileTokenNeeded()

        fun onInvalidMobileToken()
    }

    interface UploadDataCallback : BasicHttpErrorsCallback {
        fun onSuccess()

        fun onNoTriesLeft()
    }

    /**
     * Adds progress reporting while keeping onSuccess and onNoTriesLeft as the final outcomes; no
     * range for progress is enforced here.
     */
    interface UploadDataProgressCallback : UploadDataCallback {
        fun onProgressChanged(progress: Int)
    }

    interface EidCompleteCallback : BasicHttpErrorsCallback {
        fun onEidAuthenticateError()

        fun onSuccess(refreshAddress: String?)

        fun onInvalidDocument()

        fun onEidSessionExpired()
    }

    interface FinishAuthenticationCallback : BasicHttpErrorsCallback {
        fun onSuccess(serverSuccessUrl: String?)
    }

    /**
     * Keeps onExhaustedGeneralHttpError separate from onGeneralHttpError, so callers can handle
     * the exhausted case in its own way.
     */
    interface BasicHttpErrorsCallback {
        fun onConnectionTimeout()

        fun onWrongCertificateHash()

        fun onGeneralHttpError()

        fun onExhaustedGeneralHttpError()
    }
}
