/*
 * Runs a PIN-unblocking process on an eID card using a PUK and reports the core's events to a
 * caller-supplied UnblockerCallback. unblock stores that callback and converts the PUK. It then
 * builds the result, password and card-status callbacks, asks the card provider factory for a
 * provider, and, if one is returned, builds and starts the core process wired to those callbacks.
 * stop halts that process and drops the password callback. The callbacks must be created before
 * the process is built, because the builder receives them.
 */
package de.zalvenex.library.api.unblock

import android.app.Activity
import de.zalvenex.eid.callback.CallbackDispatcher
import de.zalvenex.eid.core.api.FactoryProvider
import de.zalvenex.eid.core.api.callbacks.ResultCallback
import de.zalvenex.eid.core.api.passwords.PinUnblockingKey
import de.zalvenex.eid.core.api.process.CoreProcess
import de.zalvenex.library.LogUtil
import de.zalvenex.library.api.core.CardProviderFactory
import de.zalvenex.library.api.core.EidCoreCommunicator
import de.zalvenex.library.api.core.SecretGenerator
import de.zalvenex.library.api.core.UnblockPasswordCallbackImpl
import de.zalvenex.library.api.di.GlobalKodein
import de.zalvenex.library.api.unblock.UnblockerCheckFailedReason.NO_EID_CARD
import de.zalvenex.library.api.unblock.UnblockerTerminationReason.CARD_DEACTIVATED
import de.zalvenex.library.api.unblock.UnblockerTerminationReason.EXTENDED_LENGTH_UNSUPPORTED
import de.zalvenex.library.api.unblock.UnblockerTerminationReason.GENERAL_ERROR
import de.zalvenex.library.api.unblock.UnblockerTerminationReason.NFC_NOT_ACTIVE
import de.zalvenex.library.core.CardStatusCallbackImpl
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.slf4j.Logger

class UnblockerImpl : Unblocker, DIAware {

    override val di: DI = GlobalKodein.kodein
    private val callbackDispatcher: CallbackDispatcher by instance()
    private val cardProviderFactory: CardProviderFactory by instance()
    /**
     * Set first in unblock; every callback lambda below reads it, so an event arriving before
     * unblock would hit an uninitialised property.
     */
    private lateinit var unblockerCallback: UnblockerCallback
    private val logger: Logger = LogUtil.getLogger(UnblockerImpl::class.java)

    /**
     * Internal and nullable; each stays null until unblock creates it.
     */
    internal var resultCallback: ResultCallback? = null
    internal var unblockPasswordCallback: UnblockPasswordCallbackImpl? = null
    internal var cardStatusCallback: CardStatusCallbackImpl? = null
    internal var coreProcess: CoreProcess? = null

    private fun init(pinUnblockingKey: PinUnblockingKey) {
        initResultCallback()
        initUnblockPasswordCallback(pinUnblockingKey)
        initCardStatusCallback()
    }

    private fun initCardStatusCallback() {
        cardStatusCallback = CardStatusCallbackImpl({
            unblockerCallback.onEidCardLost()
        }, {
            unblockerCallback.onEidCardFound()
        }, {
            unblockerCallback.onEidCardCheckFailed(NO_EID_CARD)
        }, {
            // no operation
        }, {
            // Stops the core before reporting CARD_DEACTIVATED, so the process does not keep
            // running on a deactivated card.
            stop()
            unblockerCallback.onProcessTerminated(CARD_DEACTIVATED)
        })
    }

    private fun initResultCallback() {
        // responsible method for result callback. cancel process for a failed PUK input is called seperat, don't call another onError in that case!!
        resultCallback = object : ResultCallback {
            override fun onELNotSupported() {
                unblockerCallback.onProcessTerminated(EXTENDED_LENGTH_UNSUPPORTED)
            }

            override fun onError() {
                unblockerCallback.onProcessTerminated(GENERAL_ERROR)
            }

            // Only logs; the caller receives no callback for this event.
            override fun onStopped() {
                logger.warn("onStopped from core during Unbocker. no cb called.")
            }

            override fun onSuccess() {
                unblockerCallback.onSuccess()
            }
        }
    }

    private fun initUnblockPasswordCallback(pinUnblockingKey: PinUnblockingKey) {
        unblockPasswordCallback = UnblockPasswordCallbackImpl(pinUnblockingKey, {
            // Stops the process and clears the password callback before reporting onPukWrong; as
            // the note above says, this case must not also raise onError.
            stop()
            unblockerCallback.onPukWrong()
        }, {
            unblockerCallback.onEidCardNotBlocked()
        })
    }

    private fun startCoreForUnblock(activity: Activity, unblockerCallback: UnblockerCallback) {
        // The lambda reports NFC_NOT_ACTIVE to the caller; when create returns null, nothing is
        // built and coreProcess keeps its previous value.
        cardProviderFactory.create(activity, {
            unblockerCallback.onProcessTerminated(NFC_NOT_ACTIVE)
        })?.let {
            // The builder's build may return null, in which case start is skipped and coreProcess
            // becomes null.
            coreProcess = FactoryProvider.createProcessFactory().unblockPin().config(
                EidCoreCommunicator.getCoreConfig(it)
            ).unblockCallback(unblockPasswordCallback).cardProvider(it).callbackDispatcher(callbackDispatcher)
                .cardStatusCallback(cardStatusCallback)
                .resultCallback(resultCallback).passwordCallback(unblockPasswordCallback).build()?.apply { this.start() }
        }
    }

    override fun stop() {
        // The safe call makes stop a no-op for the core before unblock or after a null build.
        coreProcess?.stop()
        unblockPasswordCallback = null
    }

    override fun unblock(puk: Puk, activity: Activity, unblockerCallback: UnblockerCallback) {
        this.unblockerCallback = unblockerCallback
        // The Puk constructor has already validated the digit array, so it is converted directly
        // into the core's PinUnblockingKey.
        init(SecretGenerator.pukFromIntArray(puk.puk))
        startCoreForUnblock(activity, unblockerCallback)
    }
}
