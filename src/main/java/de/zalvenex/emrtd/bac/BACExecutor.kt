/*
 * Repeats BAC until it succeeds or is stopped, and turns the result into a secure messaging
 * adapter. The MRZ is asked for lazily through the password callback and kept in the mrz field
 * across attempts. If the card reports a wrong MRZ, or the callback returns a secret of the wrong
 * type, a new one is requested through the wrong-password callback. Any other BAC failure or
 * callback failure ends the call with BACExecutionException.
 */
package de.zalvenex.emrtd.bac

import de.zalvenex.eid.card.api.Card
import de.zalvenex.eid.card.api.CardLostException
import de.zalvenex.eid.card.api.NoEMRTDCardException
import de.zalvenex.eid.card.pace.InvalidSecretStateException
import de.zalvenex.eid.card.pace.apdus.InvalidSecretException
import de.zalvenex.eid.card.sm.SMAdapter
import de.zalvenex.eid.core.StopException
import de.zalvenex.eid.core.Stoppable
import de.zalvenex.eid.core.api.callbacks.PasswordCallback
import de.zalvenex.eid.core.api.passwords.MachineReadableZone
import de.zalvenex.eid.core.api.passwords.UnchangeablePassword
import de.zalvenex.eid.core.callback.CallbackException
import de.zalvenex.eid.core.pace.PacePasswordCallbacks
import de.zalvenex.eid.core.passwords.PasswordUtils
import de.zalvenex.eid.core.support.Supplier
import de.zalvenex.eid.core.support.ThrowingSupplier
import de.zalvenex.emrtd.Utils.toImmutableByteArray
import de.zalvenex.emrtd.exception.BACExecutionException
import de.zalvenex.emrtd.exception.BasicAccessControlException
import org.bouncycastle.util.Arrays

import java.security.SecureRandom

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BACExecutor(
    private val emrtdCardProvider: ThrowingSupplier<Card, CardLostException>,
    stopSupplier: Supplier<Boolean>,
    private val passwordCallbacks: PacePasswordCallbacks<UnchangeablePassword>,
    private val secureRandom: SecureRandom,
) : Stoppable.StopReceiver(stopSupplier) {
    /**
     * Set by initMrz when empty and replaced by updateMrz. It stays between calls to execute until
     * clearPassword passes it to PasswordUtils.clear.
     */
    private var mrz: MachineReadableZone? = null

    /**
     * Prompts only when no MRZ is cached, so a repeated execute reuses the previous entry.
     */
    @Throws(CallbackException::class, StopException::class)
    private fun initMrz() {
        LOGGER.debug("initMRZ")
        if (mrz == null) {
            LOGGER.debug("initMRZ with mrz = null")
            try {
                mrz = passwordCallbacks.password() as MachineReadableZone
            } catch (e: ClassCastException) {
                LOGGER.error("Invalid secret type")
                // A password of another type is treated like a wrong entry and requested again.
                this.updateMrz()
            }
        }
    }

    /**
     * Clears the old entry before prompting. The recursion repeats until the callback returns a
     * MachineReadableZone or throws.
     */
    @Throws(CallbackException::class, StopException::class)
    private fun updateMrz() {
        LOGGER.debug("updateMRZ")
        try {
            clearPassword()
            mrz = passwordCallbacks.wrongPassword(PasswordCallback.TriesLeft.UNLIMITED) as MachineReadableZone
        } catch (e: ClassCastException) {
            LOGGER.error("Invalid secret type")
            this.updateMrz()
        }
    }

    fun clearPassword() {
        mrz?.let { PasswordUtils.clear(it) }
    }

    @Throws(CardLostException::class, StopException::class, NoEMRTDCardException::class)
    fun execute(): SMAdapter {
        try {
            LOGGER.info("Executing BAC")
            val passport = emrtdCardProvider.get()
            initMrz()
            while (!shouldStop()) {
                try {
                    val context = BACContext(passport, PasswordUtils.getSecret(mrz), secureRandom)
                    val result = BAC(context).process()
                    LOGGER.info("BAC successful")
                    // The send sequence counter is the last 4 bytes of RND.IC followed by the last
                    // 4 of RND.IFD. For example, RND.IC 00..07 and RND.IFD 10..17 give 04 05 06 07
                    // 14 15 16 17.
                    val ssc = Arrays.concatenate(Arrays.copyOfRange(result.rndIC, 4, 8), Arrays.copyOfRange(result.rndIFD, 4, 8)).toImmutableByteArray()
                    return SMAdapter(passport, result.smKeys, ssc)
                } catch (ex: InvalidSecretException) {
                    LOGGER.info("unchangeable password mrz was wrong")
                    // Only a wrong secret loops back, and the next pass builds a fresh context
                    // from the new MRZ.
                    updateMrz()
                } catch (e: BasicAccessControlException) {
                    LOGGER.info("Exception during BAC", e)
                    throw BACExecutionException(throwable = e)
                } catch (e: InvalidSecretStateException) {
                    LOGGER.info("Unknown secret state error", e)
                    throw BACExecutionException(throwable = e)
                }
            }
        } catch (passwordCallbackException: CallbackException) {
            LOGGER.error("Received no password from callback")
            throw BACExecutionException(throwable = passwordCallbackException)
        }
        // Reached only when shouldStop() ends the loop before any run succeeds.
        throw BACExecutionException("Unknown error")
    }

    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(BACExecutor::class.java)
    }
}
