/*
 * Every path is built from the mobile token that startNewAuthentication stores, so that call must
 * come first. Most requests go through callOnce, which gives backend error codes to a mapper for
 * each call, reports timeouts and pinning failures at once, and repeats other failures. The
 * tctoken-used call and the refresh-address error call only log their outcome. Uploads go through
 * postMultiple and are not repeated here.
 */
package de.zalvenex.library.api.network

import de.zalvenex.library.LogUtil
import de.zalvenex.library.api.document.FieldId
import de.zalvenex.library.document.FieldSource
import de.zalvenex.library.document.IdDocumentFieldContent
import de.zalvenex.library.document.IdImage
import de.zalvenex.library.document.UploadableIdDocumentWithFields
import de.zalvenex.library.network.BackendCommunicator
import de.zalvenex.library.network.BackendCommunicator.BackendSessionConfig
import de.zalvenex.library.network.BackendCommunicator.BasicHttpErrorsCallback
import de.zalvenex.library.network.BinaryUploadTask
import de.zalvenex.library.network.DocumentFeatureInfo
import de.zalvenex.library.network.EidFeatureInfo
import de.zalvenex.library.network.EmrtdFeatureInfo
import de.zalvenex.library.network.JsonUploadTask
import de.zalvenex.library.network.RestCaller
import de.zalvenex.library.network.model.RefreshAddress
import de.zalvenex.library.network.model.RestChipCommunicationResult
import de.zalvenex.library.network.model.RestDataValues
import de.zalvenex.library.network.model.RestDefectFields
import de.zalvenex.library.network.model.RestEidMobileCompleteContext
import de.zalvenex.library.network.model.RestMobileContext
import de.zalvenex.library.network.model.RestServerResponseError
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.net.MalformedURLException
import java.net.URI
import java.net.URL
import java.net.URLEncoder

/**
 * The library's REST calls to its backend, all relative to the config's endpoint and all for the
 * mobile token of the running session:
 * - GET  mobile/{token}/context: the session (RestMobileContext); a refused token answers 400 with an errorCode
 * - POST mobile/{token}/eid/tctoken-used: the TC token was handed to the card core
 * - GET  mobile/{token}/eid/complete?refreshAddress=...: the eID step ended at that refresh address (RestEidMobileCompleteContext)
 * - POST mobile/{token}/eid/defect-fields: RestDefectFields
 * - POST mobile/{token}/documents/data (RestDocumentData) and mobile/{token}/documents/images/{photoIdentifier} (JPEG)
 * - GET  mobile/{token}/finish: the result token ({"resultToken":...})
 * Backend error codes (400) become the callbacks' termination reasons; other failures are tried again
 * up to MAX_TRIES times before they count as exhausted.
 */
class BackendCommunicatorImpl(
    endpoint: URL,
    certHashes: List<String>,
    private val eidAccessType: EidAccessType,
    userAgentInfo: UserAgentInfo
) : BackendCommunicator {

    companion object {
        /**
         * The constructor's eidAccessType is checked against the session context by
         * BackendConfigVaidator in startNewAuthentication.
         */
        enum class EidAccessType(val requiredEidAccessType: String) { PIN("PIN"), CAN("CAN") }

        /**
         * The first attempt counts, so 3 means one call plus at most two repeats. Repeats apply
         * only to failures that are not a backend error code, a timeout or a pinning failure.
         */
        private const val MAX_TRIES = 3

        // TR-03124-1: what a client reports to the refresh address when the eID step failed on its side
        private const val RESULT_MINOR_CLIENT_ERROR = "clientError"
    }

    /**
     * Filled from the finish answer. resultToken is nullable and is handed to onSuccess as it is.
     */
    internal data class RestFinishResult(val resultToken: String?)

    private val logger = LogUtil.getLogger(BackendCommunicatorImpl::class.java)
    /**
     * RestCallerImpl gets the endpoint, the certificate hashes and the user agent, and its work
     * runs in a scope on Dispatchers.IO.
     */
    private val restCaller: RestCaller = RestCallerImpl(endpoint, certHashes, userAgentInfo, CoroutineScope(Dispatchers.IO))
    /**
     * KotlinJsonAdapterFactory lets Moshi write Kotlin classes by reflection. Here it is used for
     * RestDefectFields.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * Set by startNewAuthentication and cleared by cleanUpSessionData.
     */
    private var mobileToken: String? = null

    /**
     * Form-encodes a value for a path segment or query value. For example, a space becomes '+' and
     * '/' becomes %2F.
     */
    private fun enc(value: String) = URLEncoder.encode(value, "UTF-8")

    /**
     * Example: token 'ab/c' with call 'finish' gives 'mobile/ab%2Fc/finish', and a null token
     * gives 'mobile//finish'. The call part is not encoded, so callers must encode its parameters
     * themselves.
     */
    private fun path(call: String) = "mobile/${enc(mobileToken.orEmpty())}/$call"

    /**
     * A success goes to handle. A RestServerResponseError goes to onErrorCode, and if that returns
     * false it becomes onGeneralHttpError. A timeout or pinning failure is reported once. Any
     * other exception sends the same request again until triesLeft is 1, and then
     * onExhaustedGeneralHttpError is called.
     */
    private fun <T> callOnce(request: (RestCaller.AnswerCallback<T>) -> Unit, callback: BasicHttpErrorsCallback,
                             onErrorCode: (String?) -> Boolean, triesLeft: Int = MAX_TRIES, handle: (T) -> Unit) {
        request(object : RestCaller.AnswerCallback<T> {
            override fun onSuccess(answer: T) = handle(answer)

            override fun onError(exception: Exception) {
                logger.warn("Backend call failed: $exception")
                when {
                    // Backend refusals are never repeated.
                    exception is RestServerResponseError -> if (!onErrorCode(exception.errorCode)) callback.onGeneralHttpError()
                    // Example with MAX_TRIES 3: two plain failures and then a success call handle
                    // once, while three plain failures in a row end in
                    // onExhaustedGeneralHttpError.
                    !reportNetworkError(exception, callback) ->
                        if (triesLeft > 1) callOnce(request, callback, onErrorCode, triesLeft - 1, handle)
                        else callback.onExhaustedGeneralHttpError()
                }
            }
        })
    }

    /**
     * Returns true when it has reported a timeout or pinning failure. False leaves the decision to
     * the caller.
     */
    private fun reportNetworkError(exception: Exception, callback: BasicHttpErrorsCallback): Boolean {
        when (exception) {
            is NetworkTimeoutException -> callback.onConnectionTimeout()
            is CertificatePinningException -> callback.onWrongCertificateHash()
            else -> return false
        }
        return true
    }

    /**
     * The token is stored before the request so that path() already uses it. The online flag goes
     * into the query as true or false.
     */
    override fun startNewAuthentication(mobileToken: String, callback: BackendCommunicator.StartAuthenticationCallback, online: Boolean) {
        this.mobileToken = mobileToken
        // Codes the mapper does not know fall through to onGeneralHttpError.
        callOnce<RestMobileContext>({ restCaller.get(RestMobileContext::class.java, path("context?online=$online"), it) }, callback, { code ->
            when (code) {
                "INVALID_MOBILE_TOKEN" -> callback.onInvalidMobileToken()
                "NEW_MOBILE_TOKEN_NEEDED" -> callback.onNewMobileTokenNeeded()
                "INCOMPATIBLE_CLIENT_VERSION" -> callback.onIncompatibleClientVersion()
                "INVALID_PROCESS_REQUIREMENTS" -> callback.onInvalidProcessRequirements()
                else -> return@callOnce false
            }
            // Reached only for the four known codes. It tells callOnce that the callback has
            // already been notified.
            true
        }) { context ->
            val eid = context.featureContexts?.eid
            // A URL that cannot be parsed is treated like a missing one.
            val tcTokenUrl = try {
                eid?.tcTokenUrl?.let(::URL)
            } catch (e: MalformedURLException) {
                null
            }
            when {
                // The order of checks matters. For example, a null tcTokenUrl together with
                // tcTokenTriesLeft 0 gives onInvalidProcessRequirements, not
                // onNewMobileTokenNeeded.
                tcTokenUrl == null || !BackendConfigVaidator().isMobileContextSuitableForRightEidAccessType(eidAccessType, context) ->
                    callback.onInvalidProcessRequirements()
                // A null tcTokenTriesLeft is not 0, so the start goes ahead.
                eid?.tcTokenTriesLeft == 0 -> callback.onNewMobileTokenNeeded()
                else -> callback.onSuccess(toSessionConfig(context, requireNotNull(tcTokenUrl)))
            }
        }
    }

    /**
     * Absent features become null, except requiresUserConsent, which is false unless the backend
     * sent true. The chip feature reuses the document feature's required fields, or an empty list
     * when there is no document feature. A malformed returnURL makes URI.create throw
     * IllegalArgumentException.
     */
    private fun toSessionConfig(context: RestMobileContext, tcTokenUrl: URL): BackendSessionConfig {
        val features = context.featureContexts
        val documentFeatureInfo = features?.document?.let { DocumentFeatureInfo.newInstance(it) }
        return BackendSessionConfig(
            transactionInfo = features?.transactionInfo,
            documentFeatureInfo = documentFeatureInfo,
            eidFeatureInfo = EidFeatureInfo.newInstance(tcTokenUrl, features?.eid),
            emrtdFeature = features?.chip?.let { EmrtdFeatureInfo(null, documentFeatureInfo?.requiredFields.orEmpty(), it) },
            isOcrFeatureEnabled = features?.ocr?.enabled,
            completionsConditions = context.completionConditions,
            returnUrl = context.deeplink?.returnURL?.let(URI::create),
            requiresUserConsent = context.requiresUserConsent == true
        )
    }

    /**
     * No retry and no callback; the outcome is only logged.
     */
    override fun tcTokenUsed() {
        restCaller.post(path("eid/tctoken-used"), "{}", object : RestCaller.AnswerCallback<Unit> {
            override fun onSuccess(answer: Unit) = logger.info("Backend knows the TC token is used")

            override fun onError(exception: Exception) = logger.warn("Backend was not told that the TC token is used: $exception")
        })
    }

    override fun sendEidCompleteCall(refreshAddress: RefreshAddress, callback: BackendCommunicator.EidCompleteCallback) {
        callOnce<RestEidMobileCompleteContext>({
            // The refresh address is encoded as a query value, so its own '?' and '&' do not split
            // the outer query.
            restCaller.get(RestEidMobileCompleteContext::class.java, path("eid/complete?refreshAddress=${enc(refreshAddress.url.toExternalForm())}"), it)
        }, callback, { code ->
            when (code) {
                "EID_AUTHENTICATE_ERROR" -> callback.onEidAuthenticateError()
                "EID_SESSION_EXPIRED" -> callback.onEidSessionExpired()
                "INVALID_DOCUMENT" -> callback.onInvalidDocument()
                else -> return@callOnce false
            }
            true
        }) { callback.onSuccess(it.documentType) }
    }

    /**
     * Puts the value into the OCR slot or the user-input slot according to its source and leaves
     * the other slot null. The third argument is null.
     */
    private fun IdDocumentFieldContent.toRestDataValues() = RestDataValues(this[FieldSource.OCR], this[FieldSource.USER_INPUT], null)

    /**
     * AuthenticationImpl hands the nationality first, then the birth name.
     */
    override fun sendDefectFields(nationality: IdDocumentFieldContent?, birthName: IdDocumentFieldContent?, callback: BackendCommunicator.UploadDataCallback) {
        // RestDefectFields gets birthName first and nationality second, the reverse of this
        // method's parameter order.
        val json = moshi.adapter(RestDefectFields::class.java).toJson(RestDefectFields(birthName?.toRestDataValues(), nationality?.toRestDataValues()))
        // Only NO_TRIES_LEFT is mapped, so any other backend code ends in onGeneralHttpError.
        callOnce<Unit>({ restCaller.post(path("eid/defect-fields"), json, it) }, callback, { code ->
            (code == "NO_TRIES_LEFT").also { noTriesLeft -> if (noTriesLeft) callback.onNoTriesLeft() }
        }) { callback.onSuccess() }
    }

    override fun uploadDocuments(front: UploadableIdDocumentWithFields?, images: List<IdImage>, chipCommunication: RestChipCommunicationResult?,
                                 userEntry: Map<FieldId, String>?, callback: BackendCommunicator.UploadDataProgressCallback) {
        // The JSON task for the front document, if there is one, comes first, followed by one
        // binary task per image. Example: no front document and two images give two binary tasks.
        val tasks = listOfNotNull(front?.let {
            JsonUploadTask(path("documents/data"), IdDocumentToRestConverter().getRestDocumentDataAsJson(it, chipCommunication, userEntry))
        }) + images.map { BinaryUploadTask(path("documents/images/${enc(it.photoIdentifier)}"), it.jpeg) }
        // With nothing to send, the callback succeeds at once and no request is made.
        if (tasks.isEmpty()) return callback.onSuccess()
        restCaller.postMultiple(tasks, object : RestCaller.PostMultipleCallback {
            override fun onProgressChanged(percentage: Int) = callback.onProgressChanged(percentage)

            override fun onSuccess() = callback.onSuccess()

            // Nothing is repeated here. NO_TRIES_LEFT has its own callback, timeouts and pinning
            // failures have theirs, and everything else, including other backend codes, becomes a
            // general HTTP error.
            override fun onError(exception: Exception) {
                logger.warn("Document upload failed: $exception")
                when {
                    exception is RestServerResponseError && exception.errorCode == "NO_TRIES_LEFT" -> callback.onNoTriesLeft()
                    !reportNetworkError(exception, callback) -> callback.onGeneralHttpError()
                }
            }
        })
    }

    override fun finishAuthentication(callback: BackendCommunicator.FinishAuthenticationCallback) {
        // No code is mapped, so every backend refusal becomes a general HTTP error. Plain failures
        // are repeated as in callOnce.
        callOnce<RestFinishResult>({ restCaller.get(RestFinishResult::class.java, path("finish"), it) }, callback, { false }) {
            callback.onSuccess(it.resultToken)
        }
    }

    override fun callRefreshAddressWithErrorExpected(refreshAddress: RefreshAddress) {
        val url = refreshAddress.url
        // An address without a query gets '?ResultMajor=error&ResultMinor=clientError' appended.
        // One with a query, such as '?x=1', gets the same parameters after '&'.
        val withError = URL(url.toExternalForm() + (if (url.query == null) "?" else "&") + "ResultMajor=error&ResultMinor=$RESULT_MINOR_CLIENT_ERROR")
        // Uses the full URL rather than a path under the endpoint. It accepts any answer, and both
        // outcomes are only logged.
        restCaller.get(Any::class.java, withError, object : RestCaller.AnswerCallback<Any> {
            override fun onSuccess(answer: Any) = logger.info("Refresh address took the error")

            override fun onError(exception: Exception) = logger.info("Refresh address answered the error with $exception")
        })
    }

    override fun cleanUpSessionData() {
        // Later calls build paths with an empty token until startNewAuthentication sets a new one.
        mobileToken = null
    }
}
