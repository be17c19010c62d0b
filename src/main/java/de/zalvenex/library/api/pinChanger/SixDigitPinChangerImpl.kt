/*
 * Runs a six-digit PIN change on an eID card through a core process. changeSixDigitPin first has
 * initVariables build the card status, result and password callbacks, which also hands the old PIN
 * to the shared password callback. It then gets a card provider and builds and starts a change-PIN
 * process wired to those callbacks, plus a new-PIN callback holding the new PIN. The four callback
 * and process fields are shared between changeSixDigitPin, the callback lambdas and stop. stop
 * halts the process and swaps in a fresh password callback.
 */
package de.zalvenex.library.api.pinChanger

import android.app.Activity
import de.zalvenex.eid.callback.CallbackDispatcher
import de.zalvenex.eid.core.api.FactoryProvider
import de.zalvenex.eid.core.api.callbacks.CardStatusCallback
import de.zalvenex.eid.core.api.callbacks.ResultCallback
import de.zalvenex.eid.core.api.passwords.CardAccessNumber
import de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber
import de.zalvenex.eid.core.api.process.CoreProcess
import de.zalvenex.library.LogUtil
import de.zalvenex.library.api.Can
import de.zalvenex.library.api.CheckFailedReason
import de.zalvenex.library.api.SecretWrong
import de.zalvenex.library.api.SharedPasswordHandlingCallback
import de.zalvenex.library.api.SixDigitPinChanger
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

class SixDigitPinChangerImpl : SixDigitPinChanger, DIAware {

    override val di: DI = GlobalKodein.kodein

    private val callbackDispatcher: CallbackDispatcher by instance()
    private val cardProviderFactory: CardProviderFactory by instance()
    /**
     * A CAN stored here is lost when stop replaces this object, so setCan has to be called again
     * after a stop.
     */
    internal var passwordCallback: ExtendedPasswordCallbackImpl<PersonalIdentificationNumber>
    internal val logger: Logger = LogUtil.getLogger(SixDigitPinChangerImpl::class.java)

    internal var coreProcess: CoreProcess? = null
    internal var cardStatusCallback: CardStatusCallback? = null

    internal var resultCallback: ResultCallback? = null

    init {
        passwordCallback = ExtendedPasswordCallbackImpl()
    }

    /**
     * Converts the int-array CAN through SecretGenerator before storing it on the current password
     * callback.
     */
    override fun setCan(can: Can) {
        passwordCallback.can = SecretGenerator.canFromIntArray(can.can)
    }

    fun setCan(can: CardAccessNumber) {
        passwordCallback.can = can
    }

    /**
     * Wrong-secret and failed-check events are forwarded to the caller and then stop the process.
     * The old PIN is supplied last, so the callback can proceed at once if the process is already
     * waiting for it.
     */
    private fun initPasswordHandlingCallback(pinChangerCallback: PinChangerCallback, pinObject: PersonalIdentificationNumber) {
        val handlingCallback = object : SharedPasswordHandlingCallback {
            override fun onSecretWrong(triesLeft: SecretWrong) {
                pinChangerCallback.onSecretWrong(triesLeft)
                stop()
            }

            override fun onEidCardCheckFailed(failedReason: CheckFailedReason) {
                pinChangerCallback.onEidCardCheckFailed(failedReason)
                stop()
            }
        }
        passwordCallback.passwordHandlingCallback = handlingCallback
        passwordCallback.setPasswordAndProceedIfPossible(pinObject)
    }

    /**
     * Must run before the process is built, because the builder reads cardStatusCallback and
     * resultCallback from these fields.
     */
    private fun initVariables(oldSixDigitPin: Pin, newSixDigitPin: Pin, pinChangerCallback: PinChangerCallback) {
        cardStatusCallback = CardStatusCallbackImpl(
                { pinChangerCallback.onEidCardLost() },
                { pinChangerCallback.onEidCardFound() },
                { pinChangerCallback.onEidCardCheckFailed(CheckFailedReason.NO_EID_CARD) },
                {
                    // A blocked or deactivated card ends the change: the caller is told first,
                    // then the process is stopped. A lost or found card only notifies.
                    pinChangerCallback.onProcessTerminated(TerminationReason.CARD_BLOCKED)
                    coreProcess?.stop()
                },
                {
                    pinChangerCallback.onProcessTerminated(TerminationReason.CARD_DEACTIVATED)
                    coreProcess?.stop()
                })

        resultCallback = object : ResultCallback {
            override fun onSuccess() {
                // Both PIN arrays are cleared only on success; the error, stopped and
                // extended-length paths leave them untouched.
                clearPinArray(oldSixDigitPin.pin)
                clearPinArray(newSixDigitPin.pin)
                pinChangerCallback.onSuccess()
            }

            // onError and onStopped only log, so the caller's callback receives nothing on these
            // paths.
            override fun onError() {
                logger.error("onError from core during PinChanger. no cb called.")
            }

            override fun onStopped() {
                logger.error("onStopped from core during PinChanger. no cb called.")
            }

            override fun onELNotSupported() {
                pinChangerCallback.onProcessTerminated(TerminationReason.EXTENDED_LENGTH_UNSUPPORTED)
            }
        }

        initPasswordHandlingCallback(pinChangerCallback, SecretGenerator.pinFromIntArray(oldSixDigitPin.pin))
    }

    override fun changeSixDigitPin(oldSixDigitPin: Pin, newSixDigitPin: Pin, activity: Activity, pinChangerCallback: PinChangerCallback) {
        initVariables(oldSixDigitPin, newSixDigitPin, pinChangerCallback)
        // The lambda reports NFC_NOT_ACTIVE. On a null provider the method returns with the
        // callbacks already set up but no process started.
        val cardProvider = cardProviderFactory.create(activity) {
            pinChangerCallback.onProcessTerminated(TerminationReason.NFC_NOT_ACTIVE)
        } ?: return

        val coreConfig = EidCoreCommunicator.getCoreConfig(cardProvider)

        val process = FactoryProvider.createProcessFactory()
                .changePin()
                .config(coreConfig)
                .newPinCallback(NewPinCallbackImpl(SecretGenerator.pinFromIntArray(newSixDigitPin.pin)))
                .cardProvider(cardProvider)
                .callbackDispatcher(callbackDispatcher)
                .cardStatusCallback(cardStatusCallback)
                .resultCallback(resultCallback)
                .passwordCallback(passwordCallback)
                .build()
        // Stored before start so that stop and the card status lambdas can reach it. If build
        // returns null, nothing starts.
        coreProcess = process
        process?.start()
    }

    override fun stop() {
        coreProcess?.stop()
        // The fresh callback drops the CAN, old PIN and handler held by the previous one.
        passwordCallback = ExtendedPasswordCallbackImpl()
    }
}
