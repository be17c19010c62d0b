/*
 * Connects the eID library's password and CAN requests to an app that may only supply those
 * secrets later. If a request arrives and the secret is already held, it is handed over at once.
 * Otherwise the consumer is parked in a field, and for the CAN the shared handling callback is
 * told why. setPasswordAndProceedIfPossible stores the password, resumes a parked password
 * consumer, then retries a parked CAN request through onCanRequired. Wrong-PIN reports are mapped
 * by tries left to SecretWrong values, while the UNLIMITED case goes to onsiteCanWrongCallback.
 */
package de.zalvenex.library.api.core

import de.zalvenex.eid.core.api.callbacks.ExtendedPasswordCallback
import de.zalvenex.eid.core.api.callbacks.PasswordCallback
import de.zalvenex.eid.core.api.passwords.CardAccessNumber
import de.zalvenex.eid.core.api.passwords.Password
import de.zalvenex.eid.core.support.Consumer
import de.zalvenex.library.LogUtil
import de.zalvenex.library.api.CheckFailedReason
import de.zalvenex.library.api.SecretWrong
import de.zalvenex.library.api.SharedPasswordHandlingCallback
import org.slf4j.Logger

class ExtendedPasswordCallbackImpl<P : Password>(
) : ExtendedPasswordCallback<P> {
    private val logger: Logger = LogUtil.getLogger(ExtendedPasswordCallbackImpl::class.java)

    /**
     * Set only through setPasswordAndProceedIfPossible; once set, it is handed over for every
     * later password request.
     */
    var password: P? = null
        private set
    /**
     * Must hold a value before a parked CAN request is retried, otherwise the retry parks the
     * consumer again and reports the failure once more.
     */
    var can: CardAccessNumber? = null
    /**
     * Holds the library's pending password request until a password arrives; it is cleared after
     * being resumed.
     */
    private var consumerWaitingForPassword: Consumer<P>? = null
    internal var consumerWaitingForCorrectCanForIdent: Consumer<CardAccessNumber>? = null
    var onsiteCanWrongCallback: (() -> Unit)? = null
    var passwordHandlingCallback: SharedPasswordHandlingCallback? = null

    /**
     * A known CAN is passed straight on; otherwise the consumer waits and the handler learns the
     * card needs the CAN with one PIN try left.
     */
    override fun onCanRequired(canCallback: Consumer<CardAccessNumber>) {
        can?.run {
            logger.info("CAN was requested and is known, will proceed")
            canCallback.accept(this)
        } ?: run {
            consumerWaitingForCorrectCanForIdent = canCallback
            logger.info("CAN is required by card, but was not set before.")
            passwordHandlingCallback?.onEidCardCheckFailed(CheckFailedReason.ONE_PIN_TRY_LEFT_CAN_PIN_REQUIRED)
        }
    }

    /**
     * The stored can is not offered here; the consumer waits until setPasswordAndProceedIfPossible
     * retries it with whatever can holds then.
     */
    override fun onCanWrong(canCallback: Consumer<CardAccessNumber>) {
        logger.warn("Incorrect CAN determined, will request correct CAN")
        consumerWaitingForCorrectCanForIdent = canCallback
        passwordHandlingCallback?.onSecretWrong(SecretWrong.CAN_WRONG_CAN_PIN_REQUIRED)
    }

    override fun onPasswordRequired(passwordCallback: Consumer<P>) {
        password?.run {
            logger.info("Password is required and is known, will proceed")
            passwordCallback.accept(this)
        } ?: run {
            consumerWaitingForPassword = passwordCallback
            logger.info("Password is required but not yet known, will not proceed")
        }
    }

    /**
     * The consumer is parked first for every tries-left value, so the next
     * setPasswordAndProceedIfPossible resubmits; values other than UNLIMITED, ONE and TWO only
     * park it.
     */
    override fun onWrongPassword(
        triesLeft: PasswordCallback.TriesLeft,
        passwordCallback: Consumer<P>,
    ) {
        consumerWaitingForPassword = passwordCallback
        when (triesLeft) {
            PasswordCallback.TriesLeft.UNLIMITED -> {
                logger.warn("Unlimited tries left for CAN as password")
                onsiteCanWrongCallback?.invoke()
            }

            PasswordCallback.TriesLeft.ONE -> {
                logger.warn("$triesLeft try left.")
                passwordHandlingCallback?.onSecretWrong(SecretWrong.PIN_WRONG_ONE_PIN_TRY_LEFT_CAN_PIN_REQUIRED)
            }

            PasswordCallback.TriesLeft.TWO -> {
                logger.warn("$triesLeft try left. Pin process to be called again.")
                passwordHandlingCallback?.onSecretWrong(SecretWrong.PIN_WRONG_TWO_PIN_TRIES_LEFT_PIN_REQUIRED)
            }

            else -> {}
        }
    }

    /**
     * The password consumer is resumed before the CAN retry. For example, if onCanWrong and
     * onWrongPassword both parked consumers, one call hands over the password and then retries the
     * CAN with the current can.
     */
    fun setPasswordAndProceedIfPossible(password: P) {
        this.password = password
        consumerWaitingForPassword?.run {
            accept(password)
            consumerWaitingForPassword = null
        }
        consumerWaitingForCorrectCanForIdent?.let {
            // Cleared before the call so that onCanRequired can park it again if can is still
            // null.
            consumerWaitingForCorrectCanForIdent = null
            onCanRequired(it)
        }
    }
}
