package de.zalvenex.emrtd

import de.zalvenex.eid.core.callback.CallbackHelper
import de.zalvenex.eid.core.callback.CallbackManager
import org.slf4j.LoggerFactory

/**
 * Hands the read's state changes and its result to the caller through the dispatcher; a
 * chip that is no eMRTD (reported as a wrong card) or a card lost for good ends the run in the
 * error callback.
 */
class EMRTDCallbackHelper(private val callbackManager: CallbackManager, private val context: EMRTDContext) :
    CallbackHelper(callbackManager, context) {

    fun fireStateChanged(state: EMRTDState) {
        LOGGER.debug("State {}", state)
        callbackManager.call(Runnable { context.emrtdStateCallback.onStateChanged(state) })
    }

    /** The result goes through the dispatcher too, so it follows every state fired before it. */
    fun callSuccess(result: EMRTDResult) {
        callbackManager.call(Runnable { context.resultCallback.onSuccess(result) })
    }

    fun noEMRTDCard() {
        LOGGER.info("No eMRTD application on the chip")
        wrongCard()
        callError()
    }

    fun cardUnrecoverablyLost() {
        LOGGER.info("Card lost")
        callCardUnrecoverablyLost()
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(EMRTDCallbackHelper::class.java)
    }
}
