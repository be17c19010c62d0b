/*
 * Connects an eID core authentication process to the app-level CoreCommunicatorCallback.
 * startCanAuthenticate and startPinAuthenticate build a CoreProcess through the injected factory.
 * They wire this object in as the result callback, together with card-status and authentication
 * adapters created in init whose method references point back to the handlers here. Core events
 * (card found or lost, state changes, errors, success) become callback calls, progress updates
 * through ProgressCalculator and, on failure, a call that reports an error to the refresh address.
 * When an old process is still running, the new start is held in startCoreTask and runs from
 * onStopped, while cleanPinData swaps out the password holder on success, on errors and on stop.
 */
package de.zalvenex.library.api.core

import de.zalvenex.eid.callback.CallbackDispatcher
import de.zalvenex.eid.card.AndroidNFCCardProvider
import de.zalvenex.eid.card.DefaultCardConnectionVerifier
import de.zalvenex.eid.card.api.CardConnectionVerifierCallback
import de.zalvenex.eid.card.api.CardProvider
import de.zalvenex.eid.core.api.ProcessFactory
import de.zalvenex.eid.core.api.callbacks.AuthenticationCallback.State
import de.zalvenex.eid.core.api.callbacks.AuthenticationResultCallback
import de.zalvenex.eid.core.api.callbacks.CertificateDescription
import de.zalvenex.eid.core.api.chat.CHAT
import de.zalvenex.eid.core.api.passwords.CardAccessNumber
import de.zalvenex.eid.core.api.passwords.Password
import de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber
import de.zalvenex.eid.core.api.process.Config
import de.zalvenex.eid.core.api.process.ConfigBuilder
import de.zalvenex.eid.core.api.process.CoreProcess
import de.zalvenex.eid.core.support.Optional
import de.zalvenex.library.LogUtil
import de.zalvenex.library.api.SharedPasswordHandlingCallback
import de.zalvenex.library.api.di.GlobalKodein
import de.zalvenex.library.core.CardStatusCallbackImpl
import de.zalvenex.library.core.CoreCommunicatorCallback
import de.zalvenex.library.core.ProgressCalculator
import de.zalvenex.library.network.RefreshAddressWithErrorCaller
import de.zalvenex.library.network.model.RefreshAddress
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.slf4j.Logger
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean

/**
 * PasswordT is the password kind the caller passes to setPasswordAndProceedIfPossible. The start
 * methods cast passwordCallbackImpl to the CAN or PIN form that their process expects, and that
 * generic cast is unchecked at runtime.
 */
@Suppress("TooManyFunctions", "MagicNumber")
internal class EidCoreCommunicator<PasswordT : Password>(
    private val coreCommunicatorCallback: CoreCommunicatorCallback
) :
    AuthenticationResultCallback, ProgressCalculator.ProgressReceiver,
        DIAware {

    /**
     * Taken from the global container; the three delegated properties below resolve on first
     * access.
     */
    override val di: DI = GlobalKodein.kodein
    private val refreshAddressWithErrorCaller: RefreshAddressWithErrorCaller by instance()
    private val progressCalculator: ProgressCalculator<State> by instance()
    private val coreProcessFactory: ProcessFactory by instance()

    /**
     * Set by onCardFound and reset only by setPasswordAndProceedIfPossible; onCardLost and the
     * fallback in onStateChanged both read it.
     */
    private var cardWasAlreadyFound: Boolean = false
    /**
     * Filled through coreAuthenticationCallbackImpl and passed along with refreshAddress on
     * success; stays null if the core never reports it.
     */
    private var certificateSerialNumber: Int? = null
    private var coreProcess: CoreProcess? = null
    /**
     * Nothing in this class clears it, so a value from an earlier run is still used by later
     * success or error paths.
     */
    private var refreshAddress: RefreshAddress? = null
    /**
     * Holds a pending process start. It clears itself after running, so a later onStopped does not
     * start another process.
     */
    private var startCoreTask: (() -> Unit)? = null
    /**
     * The builder gets this reference at build time, so after cleanPinData replaces it, a running
     * process keeps the old instance while setters write to the new one.
     */
    var passwordCallbackImpl = ExtendedPasswordCallbackImpl<PasswordT>()
    private val logger: Logger = LogUtil.getLogger(EidCoreCommunicator::class.java)
    /**
     * A var, so that each start method can install a fresh flag instead of resetting the shared
     * one.
     */
    private var waitingForCardAlreadySent = AtomicBoolean(false)

    companion object {
        private const val ISO_DEP_TIMEOUT_DURING_PINGING = 300
        private const val ISO_DEP_TIMEOUT_AFTER_PINGING = 5000
        private const val CARD_STABILITY_CHECK_INTERVAL_MS = 125L
        private const val CARD_STABILITY_CHECK_ITERATIONS = 12
        // Seeing this state proves the card is being read, even if onCardFound was never
        // delivered.
        private val FIRST_NEW_STATE_AFTER_ACTUAL_CARD_COMMUNICATION_STARTED = State.PACE_COMPLETED

        // A non-Android provider fails the as? cast, so both timeout changes are skipped and only
        // pingingCompletedCallback has an effect.
        internal fun getCoreConfig(cardProvider: CardProvider, pingingCompletedCallback: (() -> Unit)? = null): Config {
            // Shortens the NFC timeout while the card connection is being pinged and restores it afterwards
            return ConfigBuilder()
                  .cardConnectionVerifier(Optional.of(DefaultCardConnectionVerifier(
                        CARD_STABILITY_CHECK_INTERVAL_MS,
                        CARD_STABILITY_CHECK_ITERATIONS,
                        true,
                              Optional.of(object : CardConnectionVerifierCallback {
                                  override fun onBefore() {
                                      (cardProvider as? AndroidNFCCardProvider)?.setTimeout(ISO_DEP_TIMEOUT_DURING_PINGING)
                                  }

                                  override fun onAfter() {
                                      // Progress is told that pinging ended before the longer
                                      // timeout is set.
                                      pingingCompletedCallback?.invoke()
                                      (cardProvider as? AndroidNFCCardProvider)?.setTimeout(ISO_DEP_TIMEOUT_AFTER_PINGING)
                                  }
                              }),
                        false,
                        true,
                        true)))
                  .build()
        }
    }

    /**
     * Error paths report to the server only once a refresh address has been determined; otherwise
     * they do nothing extra.
     */
    private fun callRefreshAddressWithErrorIfAvailable() {
        refreshAddress?.let { refreshAddressWithErrorCaller.callRefreshAddressWithErrorExpected(it) }
    }

    private fun cleanPinData() {
        // A new instance is created instead of clearing fields, so the CAN, onsite callback and
        // password handling callback set on the old one are not carried over.
        passwordCallbackImpl = ExtendedPasswordCallbackImpl()
    }


    /**
     * compareAndSet makes onReadyToScan fire at most once per flag instance. startCanAuthenticate
     * and startPinAuthenticate install a fresh flag, which allows the event again.
     */
    private fun onWaitingForCard() {
        if (waitingForCardAlreadySent.compareAndSet(false, true)){
            coreCommunicatorCallback.onReadyToScan()
        }
    }

    var cardStatusCallbackImpl: CardStatusCallbackImpl
    var coreAuthenticationCallbackImpl: CoreAuthenticationCallbackImpl

    /**
     * The bound references (::onCardLost and the others) route every card-status and
     * authentication event back into this instance.
     */
    init {
        cardStatusCallbackImpl = CardStatusCallbackImpl(
              onCardLost = ::onCardLost,
              onCardFound = ::onCardFound,
              onWrongCard = ::onWrongCard,
              onCardBlocked = ::onCardBlocked,
              onCardDeactivated = ::onCardDeactivated,
              onWaitingForCard = ::onWaitingForCard
        )
        coreAuthenticationCallbackImpl = CoreAuthenticationCallbackImpl(
              stateChangeCallback = ::onStateChanged,
              onCertificateAndChatObtainedCallback = ::onCertificateAndChatObtained,
              onRefreshAddressDeterminedCallback = { refreshAddress = it ; logger.info("RefreshAddress determined") },
              onCertificateSerialNumberDetermined = { certificateSerialNumber = it }
        )
    }
    /**
     * Example: if the first process is still running, calling this stores the creator and stops
     * the old process; the new one is built and started only when the core calls onStopped.
     */
    private fun startAuthenticate(coreProcessCreator: () -> CoreProcess) {
        startCoreTask = {
            logger.info("will start new core instance")
            coreProcess = coreProcessCreator.invoke()
            coreProcess?.start()
            startCoreTask = null
        }
        if (coreProcess?.isRunning == true) {
            logger.info("Old core instance is still running, will stop it first")
            coreProcess?.stop()
        } else {
            startCoreTask?.invoke()
        }
    }

    /**
     * The process is stopped after the caller is told, and the password data is dropped first so
     * that it cannot be reused.
     */
    fun onCardBlocked() {
        cleanPinData()
        coreCommunicatorCallback.onCardBlockedError()
        coreProcess?.stop()
    }

    internal fun onCardDeactivated() {
        cleanPinData()
        coreCommunicatorCallback.onCardDeactivated()
        coreProcess?.stop()
    }

    fun onCardFound() {
        cardWasAlreadyFound  = true
        coreCommunicatorCallback.onEidCardFound()
        progressCalculator.start()
    }

    fun onCardLost() {
        // A loss before any find is only logged, because the caller was never told that a card was
        // present.
        if (cardWasAlreadyFound) {
            coreCommunicatorCallback.onEidCardLost()
        } else {
            logger.info("Do not dispatch onCardLost() event from core as card was not yet found")
        }
    }

    /**
     * Unlike the card-blocked path, this does not call stop on the process.
     */
    override fun onCardUnrecoverablyLost() {
        logger.warn("onCardUnrecoverablyLost")
        cleanPinData()
        coreCommunicatorCallback.onEidCardPermanentlyLostError()
        callRefreshAddressWithErrorIfAvailable()
    }

    fun onCertificateAndChatObtained(certificateDescription: CertificateDescription, chat: CHAT) {
        // Both core objects are translated into the caller's map and chat forms before they are
        // handed over together.
        val certificateMap = CertificateDescriptionTranslator(certificateDescription).getCertificateMap()
        val translatedChat = ChatDataTranslator(chat).getTranslatedChat()
        coreCommunicatorCallback.onChatAndCertAvailable(certificateMap, translatedChat)
    }

    override fun onConnectionError() {
        logger.warn("onConnectionError")
        cleanPinData()
        coreCommunicatorCallback.onConnectionTimeout()
        callRefreshAddressWithErrorIfAvailable()
    }

    override fun onELNotSupported() {
        logger.warn("onELNotSupported")
        cleanPinData()
        coreCommunicatorCallback.onElNotSupportedError()
        callRefreshAddressWithErrorIfAvailable()
    }

    override fun onError() {
        logger.warn("onError")
        cleanPinData()
        coreCommunicatorCallback.onCorePaosError()
        callRefreshAddressWithErrorIfAvailable()
    }

    /**
     * ProgressCalculator calls this with each new value; it is forwarded as is.
     */
    override fun onNewProgress(newProgress: Int) {
        coreCommunicatorCallback.onProgressChanged(newProgress)
    }

    internal fun onStateChanged(newState: State) {
        logger.info("onStateChanged() ${newState.name} cardWasAlreadyFound = $cardWasAlreadyFound")
        // Example: PACE_COMPLETED arrives while cardWasAlreadyFound is false, so onCardFound runs,
        // sets the flag and starts the calculator before this state is applied.
        if (newState == FIRST_NEW_STATE_AFTER_ACTUAL_CARD_COMMUNICATION_STARTED && !cardWasAlreadyFound) {
            logger.info("Dispatch onEidCardFound() cb because was not sent before")
            onCardFound()
        }
        progressCalculator.calculateNewProgressBasedOnState(newState)
    }

    /**
     * This also runs when a stop was requested only to restart, so the refresh-address error call
     * happens then too, before any pending start.
     */
    override fun onStopped() {
        logger.warn("onStopped")
        callRefreshAddressWithErrorIfAvailable()
        startCoreTask?.invoke()
    }

    /**
     * If no refresh address was determined, success sends nothing to the caller.
     */
    override fun onSuccess() {
        logger.info("onSuccess")
        cleanPinData()
        refreshAddress?.let {
            coreCommunicatorCallback.onRefreshAddressDetermined(it, certificateSerialNumber)
        }
    }

    fun onWrongCard() {
        coreCommunicatorCallback.onWrongCard()
    }

    fun setCanForRemoteIdent(can: CardAccessNumber) {
        passwordCallbackImpl.can = can
    }

    fun setOnCanWrongForOnsiteCallback(callback: () -> Unit) {
        passwordCallbackImpl.onsiteCanWrongCallback = callback
    }

    fun setPasswordAndProceedIfPossible(password: PasswordT) {
        // A new password begins a new card read, so the next card-lost event is suppressed until
        // the card is found again.
        cardWasAlreadyFound = false
        passwordCallbackImpl.setPasswordAndProceedIfPossible(password)
    }

    fun setPasswordHandlingCallback(passwordHandlingCallback: SharedPasswordHandlingCallback) {
        passwordCallbackImpl.passwordHandlingCallback = passwordHandlingCallback
    }

    @Suppress("UNCHECKED_CAST")
    fun startCanAuthenticate(tcTokenUrl: URL, cardProvider: CardProvider, callbackDispatcher: CallbackDispatcher) {
        // A new flag lets onReadyToScan fire once for this run.
        waitingForCardAlreadySent = AtomicBoolean(false)
        startAuthenticate {
            // The lambda may run later, from onStopped, so it uses the cardProvider and URL
            // captured at this call.
            coreProcessFactory.canAuthentication()
                  .config(getCoreConfig(cardProvider, { progressCalculator.pingingCompleted() }))
                  .tcTokenUrl(tcTokenUrl)
                  .authenticationCallback(coreAuthenticationCallbackImpl)
                  .cardProvider(cardProvider).callbackDispatcher(callbackDispatcher)
                  .cardStatusCallback(cardStatusCallbackImpl)
                  .resultCallback(this)
                  .passwordCallback(passwordCallbackImpl as ExtendedPasswordCallbackImpl<CardAccessNumber>)
                  .build()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun startPinAuthenticate(tcTokenUrl: URL, cardProvider: CardProvider, callbackDispatcher: CallbackDispatcher) {
        waitingForCardAlreadySent = AtomicBoolean(false)
        startAuthenticate {
            coreProcessFactory.pinAuthentication()
                  .config(getCoreConfig(cardProvider, { progressCalculator.pingingCompleted() }))
                  .tcTokenUrl(tcTokenUrl)
                  .authenticationCallback(coreAuthenticationCallbackImpl)
                  .cardProvider(cardProvider).callbackDispatcher(callbackDispatcher)
                  .cardStatusCallback(cardStatusCallbackImpl)
                  .resultCallback(this)
                  .passwordCallback(passwordCallbackImpl as ExtendedPasswordCallbackImpl<PersonalIdentificationNumber>)
                  .build()
        }
    }

    /**
     * A start that is still waiting in startCoreTask is not cleared here, so it runs if onStopped
     * follows.
     */
    fun stop() {
        coreProcess?.stop()
        cleanPinData()
    }

}
