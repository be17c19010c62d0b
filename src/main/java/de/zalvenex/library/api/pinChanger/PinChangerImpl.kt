/*
 * Changes an eID card's five-digit transport PIN to a six-digit PIN. changeFiveDigitPin first
 * builds per-call callbacks in initVariables, then gets a card provider. It then either hands off
 * to SixDigitPinChangerImpl, when a test sixth digit was set, or builds and starts a core
 * change-transport-PIN process. The fields are shared state: passwordCallback carries the old PIN
 * and any CAN, coreProcess is what stop() and the card-status lambdas halt, and sixthDigitOfOldPin
 * is consumed by one call. setCan must come before changeFiveDigitPin, and stop() discards the
 * CAN.
 */
package de.zalvenex.library.api.pinChanger

import android.app.Activity

import de.zalvenex.eid.callback.CallbackDispatcher
import de.zalvenex.eid.card.api.CardProvider
import de.zalvenex.eid.core.api.FactoryProvider
import de.zalvenex.eid.core.api.callbacks.CardStatusCallback
import de.zalvenex.eid.core.api.callbacks.ResultCallback
import de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber
import de.zalvenex.eid.core.api.passwords.TransportPIN
import de.zalvenex.eid.core.api.process.CoreProcess
import de.zalvenex.library.LogUtil
import de.zalvenex.library.api.Can
import de.zalvenex.library.api.CheckFailedReason
import de.zalvenex.library.api.SecretWrong
import de.zalvenex.library.api.SharedPasswordHandlingCallback
import de.zalvenex.library.api.authentication.Pin
import de.zalvenex.library.api.core.CardProviderFactory
import de.zalvenex.library.api.core.EidCoreCommunicator
import de.zalvenex.library.api.core.ExtendedPasswordCallbackImpl
import de.zalvenex.library.api.core.NewPinCallbackImpl
import de.zalvenex.library.api.core.SecretGenerator
import de.zalvenex.library.api.di.GlobalKodein
import de.zalvenex.library.api.util.clearPinArray
import de.zalvenex.library.core.CardStatusCallbackImpl

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.slf4j.Logger

/**
 * Implementation of [PinChanger].
 */
internal class PinChangerImpl : PinChanger, DIAware {

    override val di: DI = GlobalKodein.kodein
    private val callbackDispatcher: CallbackDispatcher by instance()
    private val cardProviderFactory: CardProviderFactory by instance()
    /**
     * Kept across calls by initVariables and replaced only in stop(), so a CAN from setCan
     * survives until stop().
     */
    internal var passwordCallback: ExtendedPasswordCallbackImpl<TransportPIN> = ExtendedPasswordCallbackImpl()
    internal var coreProcess: CoreProcess? = null
    /**
     * Set only by the testing method, and cleared after one use and by stop().
     */
    internal var sixthDigitOfOldPin: Int? = null

    private val logger: Logger = LogUtil.getLogger(PinChangerImpl::class.java)

    internal var resultCallback: ResultCallback? = null
    internal var cardStatusCallback: CardStatusCallback? = null

    private fun initVariables(oldFiveDigitPin: TPin, newSixDigitPin: Pin,
                              pinChangerCallback: PinChangerCallback) {
        // The blocked and deactivated cases both report termination and then halt the running core
        // process, if any.
        cardStatusCallback = CardStatusCallbackImpl(
                { pinChangerCallback.onEidCardLost() },
                { pinChangerCallback.onEidCardFound() },
                { pinChangerCallback.onEidCardCheckFailed(CheckFailedReason.NO_EID_CARD) },
                {
                    pinChangerCallback.onProcessTerminated(TerminationReason.CARD_BLOCKED)
                    coreProcess?.stop()
                },
                {
                    pinChangerCallback.onProcessTerminated(TerminationReason.CARD_DEACTIVATED)
                    coreProcess?.stop()
                }

        )
        resultCallback = object : ResultCallback {
            override fun onELNotSupported() {
                pinChangerCallback.onProcessTerminated(TerminationReason.EXTENDED_LENGTH_UNSUPPORTED)
            }

            // Core errors and stops are only logged, so pinChangerCallback receives nothing for
            // them.
            override fun onError() {
                logger.error("onError from core during PinChanger. no cb called.")
            }

            override fun onStopped() {
                logger.error("onStopped from core during PinChanger. no cb called.")
            }

            override fun onSuccess() {
                // Both PIN arrays are cleared before success is reported.
                oldFiveDigitPin.tpin.clearPinArray()
                newSixDigitPin.pin.clearPinArray()
                pinChangerCallback.onSuccess()
            }
        }
        val sharedPasswordHandlingCallback = object : SharedPasswordHandlingCallback {
            override fun onEidCardCheckFailed(failedReason: CheckFailedReason) {
                pinChangerCallback.onEidCardCheckFailed(failedReason)
                // stop() also replaces passwordCallback, so a retry needs a new changeFiveDigitPin
                // call and, if needed, setCan again.
                stop()
            }

            override fun onSecretWrong(triesLeft: SecretWrong) {
                pinChangerCallback.onSecretWrong(triesLeft)
                stop()
            }
        }
        passwordCallback.passwordHandlingCallback = sharedPasswordHandlingCallback
        // The old PIN is stored in the callback before any core process exists, so the process
        // built later can read it.
        passwordCallback.setPasswordAndProceedIfPossible(
                SecretGenerator.transportPinFromIntArray(oldFiveDigitPin.tpin))
    }

    override fun _useForTestingOnlySetSixthDigitOfOldPin(sixthDigitOfOldPin: Int) {
        this.sixthDigitOfOldPin = sixthDigitOfOldPin
        logger.warn("Sixth digit for old PIN was set. Use this for testing only.")
    }

    override fun changeFiveDigitPin(oldFiveDigitPin: TPin, newSixDigitPin: Pin, activity: Activity,
                                    pinChangerCallback: PinChangerCallback) {
        initVariables(oldFiveDigitPin, newSixDigitPin, pinChangerCallback)

        // If create returns null, the method returns without starting anything, and the callbacks
        // built above stay unused. The lambda reports NFC_NOT_ACTIVE when the provider calls it.
        val provider: CardProvider = cardProviderFactory.create(
                activity) { pinChangerCallback.onProcessTerminated(TerminationReason.NFC_NOT_ACTIVE) }
                ?: return

        this.sixthDigitOfOldPin?.let {
            logger.warn("A six-digit old PIN was entered. Starting six-digit to six-digit PIN change now. " +
                    "This feature is for testing only, please do not attempt to use it in production. " +
                    "Any consecutive call of changeFiveDigitPin() will again assume a five-digit-PIN for the old PIN.")
            val localChanger = SixDigitPinChangerImpl()
            passwordCallback.can?.let { can ->
                logger.warn("Found previously set CAN which will be used for six digit PIN change")
                localChanger.setCan(can)
            }
            // Appends the test digit, for example tpin [1,2,3,4,5] plus 6 gives Pin [1,2,3,4,5,6].
            val sixDigitOldPin = Pin(oldFiveDigitPin.tpin + it)
            localChanger.changeSixDigitPin(sixDigitOldPin, Pin(newSixDigitPin.pin), activity, pinChangerCallback)
            // Cleared after the handoff, so the next call again treats the old PIN as five digits.
            this.sixthDigitOfOldPin = null
        } ?: run {
            logger.info("Will try a 5-digit to 6-digit PIN change")
            val configurationStep = FactoryProvider.createProcessFactory().changeTransportPin()
                    .config(EidCoreCommunicator.getCoreConfig(provider))
            val newPin: PersonalIdentificationNumber = SecretGenerator.pinFromIntArray(newSixDigitPin.pin)
            // All callbacks from initVariables and the shared passwordCallback are wired in here.
            // The result is kept so that stop() and the card-status lambdas can halt it.
            coreProcess = configurationStep.newPinCallback(NewPinCallbackImpl(newPin))
                    .cardProvider(provider)
                    .callbackDispatcher(callbackDispatcher)
                    .cardStatusCallback(cardStatusCallback)
                    .resultCallback(resultCallback)
                    .passwordCallback(passwordCallback)
                    .build()
            coreProcess?.start()
        }
    }

    override fun setCan(can: Can) {
        // Stored on the current passwordCallback, so it applies to the next changeFiveDigitPin,
        // including the six-digit test path.
        passwordCallback.can = SecretGenerator.canFromIntArray(can.can)
    }

    override fun stop() {
        // Does nothing if no process was started. The fresh callback drops the stored PIN and CAN.
        coreProcess?.stop()
        passwordCallback = ExtendedPasswordCallbackImpl()
        sixthDigitOfOldPin = null
    }
}
