/*
 * Runs one eID authentication session for the app layer, from the mobile token to the result
 * token. start() opens a backend session, checks the returned config and starts the eID core with
 * a card provider. The core then reports back through the CoreCommunicatorCallback methods, which
 * are forwarded to the customer's callbacks. After the PIN step, the backend's eID-complete answer
 * decides whether additional data, document images or nothing more is needed before
 * finishAuthentication. currentState gates the public calls to the order start, pinAuthentication,
 * then optionally uploadAdditionalData and uploadDocuments. sessionData and
 * customerCallbacksWrapper hold the per-session state, and start() and clearVariables() replace
 * both.
 */
package de.zalvenex.library.api.authentication

import android.app.Application

import androidx.annotation.VisibleForTesting

import de.zalvenex.eid.callback.CallbackDispatcher
import de.zalvenex.eid.card.api.CardProvider
import de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber
import de.zalvenex.library.LogUtil
import de.zalvenex.library.api.ZalvenexAuthenticationLibraryConfig
import de.zalvenex.library.api.Can
import de.zalvenex.library.api.CheckFailedReason
import de.zalvenex.library.api.StartOnlyBackendCallback
import de.zalvenex.library.api.StartOnlyBackendTerminationReason
import de.zalvenex.library.api.TransactionInfo
import de.zalvenex.library.api.UploadAdditionalDataTerminationReason
import de.zalvenex.library.api.UploadDocumentsError
import de.zalvenex.library.api.UploadTerminationReason
import de.zalvenex.library.api.WrongAdditionalDataProvidedException
import de.zalvenex.library.api.analytics.AnalyticsCallback
import de.zalvenex.library.api.authentication.document.IdDocument
import de.zalvenex.library.api.core.CardProviderFactory
import de.zalvenex.library.api.core.EidCoreCommunicator
import de.zalvenex.library.api.core.SecretGenerator
import de.zalvenex.library.api.defectfields.DefectFields
import de.zalvenex.library.api.defectfields.DefectFields.Companion.RequiredFields
import de.zalvenex.library.api.di.analyticsModule
import de.zalvenex.library.api.di.IdentKodeinProviderImpl
import de.zalvenex.library.api.ident.DocumentBuilderIdentImpl
import de.zalvenex.library.api.nfc.ActivityProvider
import de.zalvenex.library.api.util.toTransactionInfoWhichIsSentToAppLayer
import de.zalvenex.library.api.util.MainThreadSwitcher
import de.zalvenex.library.core.CoreCommunicatorCallback
import de.zalvenex.library.di.KodeinProvider
import de.zalvenex.library.document.FieldSource
import de.zalvenex.library.document.IdDocumentFieldContent
import de.zalvenex.library.document.IdImage
import de.zalvenex.library.document.UploadableIdDocumentWithFields
import de.zalvenex.library.document.UploadableIdDocumentWithImages
import de.zalvenex.library.identphoto.IdentPhotoConfigValidator
import de.zalvenex.library.network.BackendCommunicator
import de.zalvenex.library.network.DefectFieldsFeatureMode
import de.zalvenex.library.network.model.RefreshAddress
import de.zalvenex.library.util.Analytics

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Acts as the public Authentication API, the eID core's callback target and a DI container user at
 * once. Every dependency below declared with "by instance" is resolved through di.
 */
@Suppress("TooManyFunctions")
internal open class AuthenticationImpl(
    private val aalConfig: ZalvenexAuthenticationLibraryConfig,
    private val kodeinSetup: KodeinProvider = IdentKodeinProviderImpl()
) :
    Authentication, CoreCommunicatorCallback, DIAware {
    /**
     * Built on first access by passing the config and this object to kodeinSetup.setup. The first
     * read of any injected property below triggers this setup.
     */
    override val di by lazy { kodeinSetup.setup(aalConfig, this) }
    /**
     * Taken from the configured activity. start() and clearVariables() register and unregister
     * activityProvider's lifecycle callbacks on it.
     */
    private val application = aalConfig.activity.application

    /**
     * Assigned only in startOnlyBackendSession. uploadDocuments reads it, and reading a lateinit
     * property before assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var analytics: Analytics

    @get:VisibleForTesting
    @VisibleForTesting
    internal var analyticsCallback: AnalyticsCallback? = null
    /**
     * Created from the current activity in start() and again just before the core starts. start()
     * contacts the backend only when this is non-null after creation.
     */
    private var cardProvider: CardProvider? = null

    @VisibleForTesting
    internal var customerCallbacksWrapper: CustomerCallbacksWrapper = CustomerCallbacksWrapper()
    private val logger = LogUtil.getLogger(javaClass)
    private val cardProviderFactory by instance<CardProviderFactory>()
    val backendCommunicator by instance<BackendCommunicator>()
    val eidCoreCommunicator by instance<EidCoreCommunicator<PersonalIdentificationNumber>>()
    private val callbackDispatcher: CallbackDispatcher by instance<CallbackDispatcher>()

    /**
     * Holds per-session values: the backend session config, the document type found over NFC and
     * the defect fields found. Every read of the config goes through null-safe calls, so missing
     * parts fall back to empty lists or defaults.
     */
    @VisibleForTesting
    internal var sessionData = SessionData()

    /**
     * Used only by uploadDocuments to run the upload off the calling path.
     */
    private val coroutineScope: CoroutineScope by instance<CoroutineScope>()

    @VisibleForTesting
    var currentState: State = State.NOT_STARTED

    /**
     * Its currentActivity is what the card provider factory receives, so it must be registered
     * (done in start) before the provider is created.
     */
    private val activityProvider = ActivityProvider(aalConfig.activity)

    /**
     * Images are required exactly when the backend config carries documentFeatureInfo. Before any
     * config has arrived, this returns false.
     */
    @VisibleForTesting
    internal fun areImagesRequired(): Boolean =
        sessionData.backendSessionConfig?.documentFeatureInfo != null

    /**
     * Does not touch currentState, so each caller sets the state itself. The wrapper and
     * sessionData are replaced, not emptied, so anything still holding the old objects keeps them.
     */
    @VisibleForTesting
    internal fun clearVariables() {
        application.unregisterActivityLifecycleCallbacks(activityProvider)
        backendCommunicator.cleanUpSessionData()
        cardProvider = null
        customerCallbacksWrapper = CustomerCallbacksWrapper()
        analyticsCallback = null
        sessionData = SessionData()
    }

    /**
     * Stays null until the backend's eID-complete call succeeds and stores the type.
     */
    @VisibleForTesting
    open fun getDetectedDocumentTypeDetectedDuringNfc(): String? {
        return sessionData.determinedDocumentTypeFromEid
    }

    /**
     * Nothing needs to happen when the card is ready to scan.
     */
    override fun onReadyToScan() {}

    /**
     * Reported only through authenticationCallback. If pinAuthentication() has not run yet, the
     * event is dropped.
     */
    override fun onCardBlockedError() {
        customerCallbacksWrapper.authenticationCallback?.onProcessTerminated(PinTerminationReason.CARD_BLOCKED)
    }

    override fun onCardDeactivated() {
        customerCallbacksWrapper.authenticationCallback?.onProcessTerminated(PinTerminationReason.CARD_DEACTIVATED)
    }

    /**
     * The only place that sets STARTED, which unlocks pinAuthentication(). A missing business use
     * case is passed on as an empty string.
     */
    override fun onChatAndCertAvailable(certificateInfo: HashMap<String, String>, dataToBeRead: Array<String>) {
        currentState = State.STARTED
        customerCallbacksWrapper.startCallback?.onSuccess(
            sessionData.backendSessionConfig?.transactionInfo?.businessUseCase ?: "",
            certificateInfo,
            dataToBeRead
        )
    }

    /**
     * Prefers the PIN-phase callback and falls back to the start callback. If neither is set,
     * nothing is reported.
     */
    override fun onConnectionTimeout() {
        (customerCallbacksWrapper.authenticationCallback ?: customerCallbacksWrapper.startCallback)?.onConnectionTimeout()
    }

    /**
     * Picks the termination type by phase: before pinAuthentication() the start callback gets a
     * StartTerminationReason, and afterwards the PIN callback gets a PinTerminationReason.
     */
    override fun onCorePaosError() {
        if (customerCallbacksWrapper.authenticationCallback == null) {
            customerCallbacksWrapper.startCallback?.onProcessTerminated(StartTerminationReason.EID_AUTHENTICATE_ERROR)
        } else {
            customerCallbacksWrapper.authenticationCallback?.onProcessTerminated(PinTerminationReason.EID_AUTHENTICATE_ERROR)
        }
    }

    override fun onEidCardFound() {
        customerCallbacksWrapper.authenticationCallback?.onEidCardFound()
    }

    override fun onEidCardLost() {
        customerCallbacksWrapper.authenticationCallback?.onEidCardLost()
    }

    override fun onEidCardPermanentlyLostError() {
        customerCallbacksWrapper.authenticationCallback?.onProcessTerminated(PinTerminationReason.CARD_LOST)
    }

    override fun onElNotSupportedError() {
        customerCallbacksWrapper.authenticationCallback?.onProcessTerminated(PinTerminationReason.EXTENDED_LENGTH_UNSUPPORTED)
    }

    /**
     * Core progress is passed through unscaled, unlike the upload progress further down.
     */
    override fun onProgressChanged(newProgress: Int) {
        customerCallbacksWrapper.authenticationCallback?.onAuthenticationProgress(newProgress)
    }

    @Suppress("LongMethod")
    override fun onRefreshAddressDetermined(refreshAddress: RefreshAddress, certificateSerialNumber: Int?) {
        backendCommunicator.sendEidCompleteCall(
            refreshAddress,
            object : BackendCommunicator.EidCompleteCallback {
                override fun onConnectionTimeout() {
                    customerCallbacksWrapper.authenticationCallback?.onConnectionTimeout()
                }

                override fun onEidAuthenticateError() {
                    customerCallbacksWrapper.authenticationCallback?.onProcessTerminated(PinTerminationReason.EID_AUTHENTICATE_ERROR)
                }

                override fun onEidSessionExpired() {
                    customerCallbacksWrapper.authenticationCallback?.onProcessTerminated(PinTerminationReason.EID_SESSION_EXPIRED)
                }

                override fun onExhaustedGeneralHttpError() {
                    customerCallbacksWrapper.authenticationCallback?.onProcessTerminated(PinTerminationReason.GENERAL_HTTP_ERROR)
                }

                override fun onGeneralHttpError() {
                    customerCallbacksWrapper.authenticationCallback?.onProcessTerminated(PinTerminationReason.GENERAL_HTTP_ERROR)
                }

                override fun onInvalidDocument() {
                    customerCallbacksWrapper.authenticationCallback?.onProcessTerminated(PinTerminationReason.EID_INVALID)
                }

                override fun onSuccess(documentType: String?) {
                    // Stored before branching because continueSessionAsIdentPhoto and
                    // createDocumentBuilderImpl read it from sessionData.
                    sessionData.determinedDocumentTypeFromEid = documentType
                    // check if the defect fields feature is enabled for this token
                    if (sessionData.backendSessionConfig?.eidFeatureInfo?.uploadDefectFieldsFeatureEnabled != DefectFieldsFeatureMode.DISABLED) {
                        // check if any fields are defect
                        sessionData.defectFieldsDetected = DefectFields.getDefectFields(certificateSerialNumber, documentType)
                        // Example: the feature mode is anything but DISABLED and the lookup
                        // returns a value other than NONE, so the session waits in
                        // ADDITIONAL_DATA_REQUIRED for uploadAdditionalData(). If eidFeatureInfo
                        // is null, null != DISABLED is true and the lookup still runs.
                        if (sessionData.defectFieldsDetected != RequiredFields.NONE) {
                            currentState = State.AUTHENTICATION_INCOMPLETE_ADDITIONAL_DATA_REQUIRED
                            customerCallbacksWrapper.authenticationCallback?.onAdditionalDataRequired(
                                DefectFields.convertRequiredFieldEnum(sessionData.defectFieldsDetected)
                            )
                        } else {
                            // With no defect fields, the next step depends only on whether the
                            // config asks for images.
                            if (areImagesRequired()) {
                                continueSessionAsIdentPhoto()
                            } else {
                                finishSessionDirectlyAfterEid()
                            }
                        }
                    } else {
                        // With the defect-field feature DISABLED, the defect lookup is skipped and
                        // the same image-or-finish choice is made.
                        if (areImagesRequired()) {
                            continueSessionAsIdentPhoto()
                        } else {
                            finishSessionDirectlyAfterEid()
                        }
                    }
                }

                override fun onWrongCertificateHash() {
                    customerCallbacksWrapper.authenticationCallback?.onProcessTerminated(PinTerminationReason.CERTIFICATE_PINNING_FAILED)
                }
            }
        )
    }

    /**
     * Checks the NFC-detected document type against the configured allowed and forbidden
     * identifier lists, using empty lists when they are absent. If the type passes, the state
     * moves to DOCUMENTS_REQUIRED and a document builder is handed out. Otherwise the session
     * terminates with DOCUMENT_NOT_ALLOWED and the state is left unchanged.
     */
    private fun continueSessionAsIdentPhoto() {
        if (IdentPhotoConfigValidator.isEidDocTypeAllowedForIdentPhoto(
                sessionData.backendSessionConfig?.documentFeatureInfo?.allowedDocumentIdentifiers ?: emptyList(),
                sessionData.backendSessionConfig?.documentFeatureInfo?.forbiddenDocumentIdentifiers ?: emptyList(),
                getDetectedDocumentTypeDetectedDuringNfc()
            )
        ) {
            currentState = State.AUTHENTICATION_INCOMPLETE_DOCUMENTS_REQUIRED
            customerCallbacksWrapper.authenticationCallback?.onImagesRequired(
                createDocumentBuilderImpl()
            )
        } else {
            logger.warn(
                "Card with eid result type ${getDetectedDocumentTypeDetectedDuringNfc()} was used, but no suitable whitelisted ident photo document type was found. Double check your session config. List of accepted ident photo documents is: ${sessionData.backendSessionConfig?.documentFeatureInfo?.allowedDocumentIdentifiers} list of forbidden documents: ${sessionData.backendSessionConfig?.documentFeatureInfo?.forbiddenDocumentIdentifiers}"
            )
            logger.warn("Terminating with DOCUMENT_NOT_ALLOWED as this document cannot be used according to session config.")
            customerCallbacksWrapper.authenticationCallback?.onProcessTerminated(PinTerminationReason.DOCUMENT_NOT_ALLOWED)
        }
    }

    /**
     * Absent config lists become empty lists. The NFC-detected type is passed along with them so
     * the builder works from the same data that was validated.
     */
    @VisibleForTesting
    internal fun createDocumentBuilderImpl(): DocumentBuilderIdentImpl {
        val allowedDocumentIdentifiers = sessionData.backendSessionConfig?.documentFeatureInfo?.allowedDocumentIdentifiers ?: emptyList()
        val forbiddenDocumentIdentifiers = sessionData.backendSessionConfig?.documentFeatureInfo?.forbiddenDocumentIdentifiers ?: emptyList()
        val requiredFields = sessionData.backendSessionConfig?.documentFeatureInfo?.requiredFields ?: emptyList()
        val allowedImageIdentifiers = sessionData.backendSessionConfig?.documentFeatureInfo?.allowedImageIdentifiers ?: emptyList()
        return DocumentBuilderIdentImpl(
            sessionData.determinedDocumentTypeFromEid,
            allowedDocumentIdentifiers,
            forbiddenDocumentIdentifiers,
            requiredFields,
            allowedImageIdentifiers,
            application
        )
    }

    /**
     * Used when neither defect fields nor images are needed. Error callbacks only report and leave
     * both state and session data as they are.
     */
    private fun finishSessionDirectlyAfterEid() {
        // On success the state returns to NOT_STARTED and the session data is cleared once the
        // callbacks were handed over.
        backendCommunicator.finishAuthentication(
            object : BackendCommunicator.FinishAuthenticationCallback {
                override fun onConnectionTimeout() {
                    customerCallbacksWrapper.authenticationCallback?.onConnectionTimeout()
                }

                override fun onExhaustedGeneralHttpError() {
                    customerCallbacksWrapper.authenticationCallback?.onProcessTerminated(PinTerminationReason.GENERAL_HTTP_ERROR)
                }

                override fun onGeneralHttpError() {
                    customerCallbacksWrapper.authenticationCallback?.onProcessTerminated(PinTerminationReason.GENERAL_HTTP_ERROR)
                }

                override fun onSuccess(resultToken: String?) {
                    // Reset before the customer callbacks run, so a new start() from inside
                    // onSuccess does not find the old state.
                    currentState = State.NOT_STARTED
                    (sessionData.backendSessionConfig?.returnUrl)?.let { customerCallbackReturnUrl ->
                        customerCallbacksWrapper.authenticationCallback?.onReturnUrl(customerCallbackReturnUrl)
                    }
                    customerCallbacksWrapper.authenticationCallback?.onSuccess(resultToken ?: "")
                    clearVariables()
                }

                override fun onWrongCertificateHash() {
                    customerCallbacksWrapper.authenticationCallback?.onProcessTerminated(PinTerminationReason.CERTIFICATE_PINNING_FAILED)
                }
            }
        )
    }

    /**
     * A card that is not an eID card is reported as a failed check, not as a termination.
     */
    override fun onWrongCard() {
        customerCallbacksWrapper.authenticationCallback?.onEidCardCheckFailed(CheckFailedReason.NO_EID_CARD)
    }

    /**
     * Throws unless onChatAndCertAvailable has set STARTED. The wrapped callback is stored before
     * the PIN is handed over, so core events triggered by the PIN reach it. The PIN digits are
     * converted by SecretGenerator.pinFromIntArray before they go to the core.
     */
    override fun pinAuthentication(pin: Pin, authenticationCallback: AuthenticationCallback) {
        if (currentState != State.STARTED) {
            throw StartNotSucceededException("Authentication not yet started. You need to call start() before you can call pinAuthentication()")
        }
        customerCallbacksWrapper.authenticationCallback =
            MainThreadSwitcher.wrapAuthenticationCallsInMainThread(callbackDispatcher, authenticationCallback)
        eidCoreCommunicator.setPasswordHandlingCallback(authenticationCallback)
        eidCoreCommunicator.setPasswordAndProceedIfPossible(SecretGenerator.pinFromIntArray(pin.pin))
    }

    /**
     * No state check is made here. The CAN digits are converted and passed straight to the core.
     */
    override fun setCan(can: Can) {
        eidCoreCommunicator.setCanForRemoteIdent(SecretGenerator.canFromIntArray(can.can))
    }

    /**
     * The wrapper is replaced and the start callback stored before the card provider is created,
     * because the factory's NFC-not-active lambda reports through that callback. currentState is
     * not reset here. If the factory returns null, no backend session is opened.
     */
    override fun start(mobileTokenString: String, startCallback: StartCallback, analyticsCallback: AnalyticsCallback?) {
        application.registerActivityLifecycleCallbacks(activityProvider)
        customerCallbacksWrapper = CustomerCallbacksWrapper()
        // immediately save wrapped callback so we can use it to return certain errors
        customerCallbacksWrapper.startCallback = MainThreadSwitcher.wrapStartCallsInMainThread(callbackDispatcher, startCallback)
        sessionData = SessionData()
        initCardProviderWithCurrentActiveActivity()
        if (cardProvider != null) {
            startOnlyBackendSession(
                mobileTokenString,
                object : StartOnlyBackendCallback {
                    override fun onConnectionTimeout() {
                        customerCallbacksWrapper.startCallback?.onConnectionTimeout()
                    }

                    override fun onProcessTerminated(terminationReason: StartOnlyBackendTerminationReason) {
                        // This is a one-to-one mapping by name. Because the when is used as an
                        // argument expression, it must cover every
                        // StartOnlyBackendTerminationReason, so a new reason fails to compile
                        // until it is mapped.
                        customerCallbacksWrapper.startCallback?.onProcessTerminated(
                            when (terminationReason) {
                                StartOnlyBackendTerminationReason.GENERAL_HTTP_ERROR ->
                                    StartTerminationReason.GENERAL_HTTP_ERROR
                                StartOnlyBackendTerminationReason.CERTIFICATE_PINNING_FAILED ->
                                    StartTerminationReason.CERTIFICATE_PINNING_FAILED
                                StartOnlyBackendTerminationReason.NEW_MOBILE_TOKEN_NEEDED ->
                                    StartTerminationReason.NEW_MOBILE_TOKEN_NEEDED
                                StartOnlyBackendTerminationReason.INVALID_MOBILE_TOKEN ->
                                    StartTerminationReason.INVALID_MOBILE_TOKEN
                                StartOnlyBackendTerminationReason.INVALID_PROCESS_REQUIREMENTS ->
                                    StartTerminationReason.INVALID_PROCESS_REQUIREMENTS
                                StartOnlyBackendTerminationReason.INCOMPATIBLE_CLIENT_VERSION ->
                                    StartTerminationReason.INCOMPATIBLE_CLIENT_VERSION
                            }
                        )
                    }

                    // The transaction info is not used on this path; success only moves on to
                    // starting the core.
                    override fun onSuccess(transactionInfo: TransactionInfo?) {
                        logger.info("Opened ZALVENEX backend session successfully")
                        startCoreForAuthentication()
                    }
                },
                analyticsCallback
            )
        }
    }

    /**
     * Marks the token as used, then recreates the card provider because the active activity may
     * have changed during the backend call. It then starts the core with the session's tcTokenUrl.
     * The !! and requireNotNull throw if the config lacks eidFeatureInfo or no provider was
     * created.
     */
    private fun startCoreForAuthentication() {
        logger.info("Will now start eIDCore")
        backendCommunicator.tcTokenUsed()
        initCardProviderWithCurrentActiveActivity()
        eidCoreCommunicator.startPinAuthenticate(
            sessionData.backendSessionConfig!!.eidFeatureInfo!!.tcTokenUrl,
            requireNotNull(cardProvider),
            callbackDispatcher
        )
    }

    /**
     * The lambda is given to the factory to report NFC_NOT_ACTIVE through whatever startCallback
     * is current when it runs.
     */
    private fun initCardProviderWithCurrentActiveActivity() {
        cardProvider =
            cardProviderFactory.create(activityProvider.currentActivity) {
                customerCallbacksWrapper.startCallback?.onProcessTerminated(StartTerminationReason.NFC_NOT_ACTIVE)
            }
    }

    /**
     * Open so tests can replace the backend step. The analytics module is added to the DI
     * container using this.analyticsCallback, which may be a value left from an earlier session or
     * null. The trailing true is passed through unchanged to startNewAuthentication.
     */
    @VisibleForTesting
    open fun startOnlyBackendSession(
        mobileTokenString: String,
        startOnlyBackendCallback: StartOnlyBackendCallback,
        analyticsCallback: AnalyticsCallback?
    ) {
        val startOnlyBackendMainThreadCallback =
            MainThreadSwitcher.wrapStartOnlyBackendCallbackCallsInMainThread(callbackDispatcher, startOnlyBackendCallback)
        if (analyticsCallback != null) {
            this.analyticsCallback =
                MainThreadSwitcher.wrapAnalyticsCallbackCallsInMainThread(callbackDispatcher, analyticsCallback)
        }
        kodeinSetup.extendWithModules(analyticsModule(this.analyticsCallback))
        this.analytics = Analytics(this.analyticsCallback)

        backendCommunicator.startNewAuthentication(
            mobileTokenString,
            object : BackendCommunicator.StartAuthenticationCallback {
                override fun onConnectionTimeout() {
                    startOnlyBackendMainThreadCallback.onConnectionTimeout()
                }

                override fun onExhaustedGeneralHttpError() {
                    startOnlyBackendMainThreadCallback
                        .onProcessTerminated(StartOnlyBackendTerminationReason.GENERAL_HTTP_ERROR)
                }

                override fun onGeneralHttpError() {
                    startOnlyBackendMainThreadCallback
                        .onProcessTerminated(StartOnlyBackendTerminationReason.GENERAL_HTTP_ERROR)
                }

                override fun onIncompatibleClientVersion() {
                    startOnlyBackendMainThreadCallback
                        .onProcessTerminated(StartOnlyBackendTerminationReason.INCOMPATIBLE_CLIENT_VERSION)
                }

                override fun onInvalidMobileToken() {
                    startOnlyBackendMainThreadCallback
                        .onProcessTerminated(StartOnlyBackendTerminationReason.INVALID_MOBILE_TOKEN)
                }

                override fun onInvalidProcessRequirements() {
                    startOnlyBackendMainThreadCallback
                        .onProcessTerminated(StartOnlyBackendTerminationReason.INVALID_PROCESS_REQUIREMENTS)
                }

                override fun onNewMobileTokenNeeded() {
                    startOnlyBackendMainThreadCallback
                        .onProcessTerminated(StartOnlyBackendTerminationReason.NEW_MOBILE_TOKEN_NEEDED)
                }

                // The config is stored first because
                // isConfigOkForIdentPhotoAndTerminateIfNecessary reads it through
                // areImagesRequired().
                override fun onSuccess(sessionConfiguration: BackendCommunicator.BackendSessionConfig) {
                    sessionData.backendSessionConfig = sessionConfiguration
                    val transactionInfo =
                        sessionConfiguration.transactionInfo?.toTransactionInfoWhichIsSentToAppLayer()

                    logger.info(
                        "Successfully started new mobile session with backend. tcTokenUrl: ${sessionConfiguration.eidFeatureInfo?.tcTokenUrl?.toExternalForm()}"
                    )
                    logger.info("defect fields feature on? ${sessionConfiguration.eidFeatureInfo?.uploadDefectFieldsFeatureEnabled}")
                    logger.info("document feature restrictions: ${sessionConfiguration.documentFeatureInfo}")

                    // Exactly one outcome reaches the callback: onSuccess when the config passes,
                    // otherwise the termination sent inside the check.
                    if (isConfigOkForIdentPhotoAndTerminateIfNecessary(startOnlyBackendMainThreadCallback)) {
                        startOnlyBackendMainThreadCallback.onSuccess(transactionInfo)
                    }
                }

                override fun onWrongCertificateHash() {
                    startOnlyBackendMainThreadCallback
                        .onProcessTerminated(StartOnlyBackendTerminationReason.CERTIFICATE_PINNING_FAILED)
                }
            },
            true
        )
    }

    /**
     * Returns true at once when no images are needed. Otherwise it validates the allowed and
     * forbidden lists. A NoClassDefFoundError means the validator's module is not on the runtime
     * classpath; like an invalid config, it terminates with INVALID_PROCESS_REQUIREMENTS and
     * returns false so the caller sends nothing more.
     */
    private fun isConfigOkForIdentPhotoAndTerminateIfNecessary(startOnlyBackendMainThreadCallback: StartOnlyBackendCallback): Boolean {
        if (areImagesRequired()) {
            logger.info("Ident Photo feature is turned on in session config")
            try {
                if (!IdentPhotoConfigValidator.isSessionConfigValid(
                        sessionData.backendSessionConfig?.documentFeatureInfo?.allowedDocumentIdentifiers ?: emptyList(),
                        sessionData.backendSessionConfig?.documentFeatureInfo?.forbiddenDocumentIdentifiers ?: emptyList()
                    )
                ) {
                    logger.warn("Session Configuration for Ident Photo not correct, will terminate with INVALID_PROCESS_REQUIREMENTS")
                    startOnlyBackendMainThreadCallback
                        .onProcessTerminated(StartOnlyBackendTerminationReason.INVALID_PROCESS_REQUIREMENTS)
                    return false
                }
            } catch (e: NoClassDefFoundError) {
                logger.warn(
                    "Your session configuration requires Images (Ident Photo feature). You need to include the aal-photo " +
                        "package in your build. Refer to the documentation. Session will be terminated with " +
                        "INVALID_PROCESS_REQUIREMENTS as without this module the" +
                        "process cannot be completed."
                )
                startOnlyBackendMainThreadCallback
                    .onProcessTerminated(StartOnlyBackendTerminationReason.INVALID_PROCESS_REQUIREMENTS)
                return false
            }
        }
        return true
    }

    /**
     * Can be called in any state. The core is stopped before the session data it may still report
     * against is cleared.
     */
    override fun stop() {
        eidCoreCommunicator.stop()
        clearVariables()
        currentState = State.NOT_STARTED
    }

    @Throws(
        WrongAdditionalDataProvidedException::class,
        PinAuthenticationNotSucceededException::class,
        StartNotSucceededException::class
    )
    /**
     * Accepted only in ADDITIONAL_DATA_REQUIRED. NOT_STARTED throws StartNotSucceededException,
     * and every other state throws PinAuthenticationNotSucceededException. The given values are
     * checked against the detected defect fields before any network call, so a throw from the
     * check starts no upload.
     */
    override fun uploadAdditionalData(birthName: String?, nationality: String?, additionalDataCallback: AdditionalDataCallback) {
        when (currentState) {
            State.AUTHENTICATION_INCOMPLETE_ADDITIONAL_DATA_REQUIRED -> {
                // this is the correct state to call the function, do nothing here
            }
            State.NOT_STARTED -> {
                throw StartNotSucceededException(
                    "Authentication not yet started or already completed. You need to call start() before you can use other methods"
                )
            }
            else -> {
                throw PinAuthenticationNotSucceededException(
                    "Authentication not yet completed. You need to call pinAuthentication() before you can use this method"
                )
            }
        }
        // A null argument stays null, so only the fields provided are wrapped and marked as user
        // input.
        val birthNameValue = birthName?.let { IdDocumentFieldContent(it, FieldSource.USER_INPUT) }
        val nationalityValue = nationality?.let { IdDocumentFieldContent(it, FieldSource.USER_INPUT) }
        DefectFields.verifyCorrectAdditionalDataProvided(birthNameValue, nationalityValue, sessionData.defectFieldsDetected)
        val mainThreadCallback = MainThreadSwitcher.wrapAdditionalDataCallsInMainThread(callbackDispatcher, additionalDataCallback)
        // sendDefectFields takes nationality first and birth name second, the reverse of this
        // method's parameters.
        backendCommunicator.sendDefectFields(
            nationalityValue,
            birthNameValue,
            object : BackendCommunicator.UploadDataCallback {
                override fun onConnectionTimeout() {
                    mainThreadCallback.onConnectionTimeout()
                }

                override fun onExhaustedGeneralHttpError() {
                    mainThreadCallback
                        .onProcessTerminated(UploadAdditionalDataTerminationReason.GENERAL_HTTP_ERROR)
                }

                override fun onGeneralHttpError() {
                    mainThreadCallback
                        .onProcessTerminated(UploadAdditionalDataTerminationReason.GENERAL_HTTP_ERROR)
                }

                // Running out of tries is reported with the same reason as HTTP errors.
                override fun onNoTriesLeft() {
                    mainThreadCallback
                        .onProcessTerminated(UploadAdditionalDataTerminationReason.GENERAL_HTTP_ERROR)
                }

                // After the data is accepted, the session either waits for documents, exactly like
                // the eID path, or finishes directly.
                override fun onSuccess() {
                    if (areImagesRequired()) {
                        currentState = State.AUTHENTICATION_INCOMPLETE_DOCUMENTS_REQUIRED
                        additionalDataCallback.onImagesRequired(
                            createDocumentBuilderImpl()
                        )
                    } else {
                        backendCommunicator.finishAuthentication(
                            object : BackendCommunicator.FinishAuthenticationCallback {
                                override fun onConnectionTimeout() {
                                    mainThreadCallback.onConnectionTimeout()
                                }

                                override fun onExhaustedGeneralHttpError() {
                                    mainThreadCallback
                                        .onProcessTerminated(UploadAdditionalDataTerminationReason.GENERAL_HTTP_ERROR)
                                }

                                override fun onGeneralHttpError() {
                                    mainThreadCallback
                                        .onProcessTerminated(UploadAdditionalDataTerminationReason.GENERAL_HTTP_ERROR)
                                }

                                // Mirrors the direct finish path: reset the state, send the return
                                // URL if present, send the token (empty string when null), then
                                // clear the session.
                                override fun onSuccess(resultToken: String?) {
                                    currentState = State.NOT_STARTED
                                    (sessionData.backendSessionConfig?.returnUrl)?.let { customerCallbackReturnUrl ->
                                        mainThreadCallback.onReturnUrl(customerCallbackReturnUrl)
                                    }
                                    mainThreadCallback.onSuccess(resultToken ?: "")
                                    clearVariables()
                                }

                                override fun onWrongCertificateHash() {
                                    mainThreadCallback
                                        .onProcessTerminated(UploadAdditionalDataTerminationReason.CERTIFICATE_PINNING_FAILED)
                                }
                            }
                        )
                    }
                }

                override fun onWrongCertificateHash() {
                    mainThreadCallback
                        .onProcessTerminated(UploadAdditionalDataTerminationReason.CERTIFICATE_PINNING_FAILED)
                }
            }
        )
    }

    /**
     * Keeps only images whose photoIdentifier appears in the configured allowed image identifiers.
     * Example: allowed [A, B] and images A and C leave only A. No allowed identifiers, or a
     * document without images, gives an empty list.
     */
    private fun getImagesForTheUpload(document: IdDocument): List<IdImage> {
        val allowedImageIdentifiers = sessionData.backendSessionConfig?.documentFeatureInfo?.allowedImageIdentifiers.orEmpty()
        if (allowedImageIdentifiers.isNullOrEmpty()) return emptyList()
        return (document as? UploadableIdDocumentWithImages)?.images.orEmpty().filter { image ->
            allowedImageIdentifiers.contains(image.photoIdentifier)
        }
    }

    @Suppress("UnsafeCallOnNullableType", "LongMethod")
    @Throws(UploadDocumentFeatureNotEnabledException::class, DocumentUploadNotYetEnabledException::class)
    override fun uploadDocuments(document: IdDocument, uploadDocumentsCallback: DocumentsCallback) {
        // check if the images-upload feature is enabled for this token
        val images = getImagesForTheUpload(document)
        if (sessionData.backendSessionConfig?.documentFeatureInfo == null) {
            throw UploadDocumentFeatureNotEnabledException("Uploading images is not supported for this MobileToken.")
        }
        if (currentState != State.AUTHENTICATION_INCOMPLETE_DOCUMENTS_REQUIRED) {
            // block calling if authentication did not yet succeed
            throw DocumentUploadNotYetEnabledException(
                "Authentication not yet completed. Complete the authentication first and wait " +
                    "for the onImagesRequired() callback."
            )
        }
        coroutineScope.launch {
            // Null when the document carries no fields, in which case only images are uploaded.
            val ocrResults = document as? UploadableIdDocumentWithFields
            // Needs analytics, which is set only during startOnlyBackendSession.
            analytics.trackIfOcrResultsContainValues(ocrResults)
            val mainThreadCallback = MainThreadSwitcher.wrapUploadDocumentsCallsInMainThread(callbackDispatcher, uploadDocumentsCallback)
            backendCommunicator.uploadDocuments(
                ocrResults,
                images,
                null,
                callback = object : BackendCommunicator.UploadDataProgressCallback {
                    override fun onConnectionTimeout() {
                        mainThreadCallback.onConnectionTimeout()
                    }

                    override fun onExhaustedGeneralHttpError() {
                        mainThreadCallback.onError(UploadDocumentsError.GENERAL_HTTP_ERROR)
                    }

                    override fun onGeneralHttpError() {
                        mainThreadCallback.onError(UploadDocumentsError.GENERAL_HTTP_ERROR)
                    }

                    // Unlike the other upload failures, this ends the process and asks for a new
                    // mobile token instead of reporting a retryable error.
                    override fun onNoTriesLeft() {
                        mainThreadCallback
                            .onProcessTerminated(UploadTerminationReason.NEW_MOBILE_TOKEN_NEEDED)
                    }

                    // This leaves the last tenth of the range for the finish call. Example: 50
                    // becomes 45, 100 becomes 90, and 55 gives 49.5, which roundToInt turns into
                    // 50.
                    override fun onProgressChanged(newProgress: Int) {
                        // upload progress is scaled down to 90 percent
                        mainThreadCallback.onUploadProgress((newProgress * 0.9).roundToInt())
                    }

                    override fun onSuccess() {
                        backendCommunicator.finishAuthentication(
                            object : BackendCommunicator.FinishAuthenticationCallback {
                                override fun onConnectionTimeout() {
                                    mainThreadCallback.onConnectionTimeout()
                                }

                                override fun onExhaustedGeneralHttpError() {
                                    mainThreadCallback.onError(UploadDocumentsError.GENERAL_HTTP_ERROR)
                                }

                                override fun onGeneralHttpError() {
                                    mainThreadCallback.onError(UploadDocumentsError.GENERAL_HTTP_ERROR)
                                }

                                // Same completion order as the other finish paths: state reset,
                                // optional return URL, token or empty string, then clearing.
                                override fun onSuccess(resultToken: String?) {
                                    currentState = State.NOT_STARTED
                                    sessionData.backendSessionConfig?.returnUrl?.let { customerCallbackReturnUrl ->
                                        mainThreadCallback.onReturnUrl(customerCallbackReturnUrl)
                                    }
                                    mainThreadCallback.onSuccess(resultToken ?: "")
                                    clearVariables()
                                }

                                override fun onWrongCertificateHash() {
                                    mainThreadCallback.onError(UploadDocumentsError.CERTIFICATE_PINNING_FAILED)
                                }
                            }
                        )
                    }

                    override fun onWrongCertificateHash() {
                        mainThreadCallback.onError(UploadDocumentsError.CERTIFICATE_PINNING_FAILED)
                    }
                }
            )
        }
    }

    /**
     * The session phases that gate the public methods.
     */
    @VisibleForTesting
    internal enum class State {
        /**
         * No session is running, either before start() or after finish or stop().
         */
        NOT_STARTED,
        /**
         * The core has shown the certificate and PIN entry is allowed.
         */
        STARTED,

        @Suppress("ktlint:standard:enum-entry-name-case")
        AUTHENTICATION_INCOMPLETE_ADDITIONAL_DATA_REQUIRED,

        @Suppress("ktlint:standard:enum-entry-name-case")
        AUTHENTICATION_INCOMPLETE_DOCUMENTS_REQUIRED
    }
}
