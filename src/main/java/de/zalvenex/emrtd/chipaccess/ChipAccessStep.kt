/*
 * Opens a secure-messaging channel to the chip, using BAC when the eMRTD config's bacMode is set
 * and PACE otherwise. processStep builds one executor of the chosen kind around the
 * CardLostLooper's card supplier. It runs the protocol inside the looper and returns the adapter
 * with the bacUsed flag that performBAC sets. Both executors share one password supplier, which
 * prompts through PasswordCallbackHelper and reports wrong entries. Card-provider, PACE and BAC
 * failures are wrapped in ChipAccessProcessException, and the finally block clears the held
 * password whether setup succeeded or not.
 */
package de.zalvenex.emrtd.chipaccess

import de.zalvenex.eid.card.DefaultCardConnectionVerifier
import de.zalvenex.eid.card.api.CardLostException
import de.zalvenex.eid.card.api.CardProviderException
import de.zalvenex.eid.card.api.NoEMRTDCardException
import de.zalvenex.eid.card.sm.SMAdapter
import de.zalvenex.eid.core.StopException
import de.zalvenex.eid.core.api.callbacks.PasswordCallback
import de.zalvenex.eid.core.api.passwords.UnchangeablePassword
import de.zalvenex.eid.core.callback.PasswordCallbackHelper
import de.zalvenex.eid.core.card.CardLostLooper
import de.zalvenex.eid.core.pace.PaceChatSupplier
import de.zalvenex.eid.core.pace.PaceExecutionException
import de.zalvenex.eid.core.pace.PacePasswordSupplier
import de.zalvenex.eid.core.pace.UnchangeablePasswordPaceExecutor
import de.zalvenex.eid.core.passwords.PasswordUtils
import de.zalvenex.eid.core.support.Optional
import de.zalvenex.eid.core.support.Supplier
import de.zalvenex.emrtd.EMRTDState
import de.zalvenex.emrtd.bac.BACExecutor
import de.zalvenex.emrtd.exception.BACExecutionException
import de.zalvenex.emrtd.exception.BasicAccessControlException
import de.zalvenex.emrtd.exception.ChipAccessProcessException
import java.io.IOException
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ChipAccessStep(private val ctx: ChipAccessContext) {
    private val passwordCallbackHelper = PasswordCallbackHelper(ctx.processContext.callbackManager, ctx.emrtdContext)
    /**
     * Shared by both executors: the first lambda asks for the password, and the second reports a
     * wrong entry together with the remaining tries.
     */
    private val unchangeablePasswordSupplier = PacePasswordSupplier(
        { passwordCallbackHelper.askForPassword() },
        { triesLeft: PasswordCallback.TriesLeft -> passwordCallbackHelper.passwordWrong(triesLeft) }
    )

    /**
     * Reads the process's stop flag on each call rather than capturing one value at construction.
     */
    private val stopSupplier = Supplier { ctx.processContext.stoppable.isStop }

    /**
     * Set only after BAC returns an adapter, so it stays false on the PACE path; its value is
     * copied into the result.
     */
    private var bacUsed = false

    @Throws(CardLostException::class, StopException::class, NoEMRTDCardException::class, ChipAccessProcessException::class)
    fun processStep(): ChipAccessStepResult {
        val stoppable = ctx.processContext.stoppable
        val cardProvider = ctx.emrtdContext.cardProvider
        val callbackHelper = ctx.callbackHelper
        // A verifier from the config takes precedence; otherwise the shared default instance is
        // wrapped in an Optional.
        val emrtdCardConnectionVerifier =
            if (ctx.emrtdContext.config.cardConnectionVerifier.isPresent) ctx.emrtdContext.config.cardConnectionVerifier
            else Optional.of(defaultCardConnectionVerifier)
        val looper =
            CardLostLooper(stoppable, cardProvider, callbackHelper, emrtdCardConnectionVerifier)

        // Only one of these two executors is created, chosen by bacMode; both are nullable so the
        // finally block can clear whichever one exists.
        var bacExecutor: BACExecutor? = null
        var paceExecutor: UnchangeablePasswordPaceExecutor<UnchangeablePassword>? = null
        if (ctx.emrtdContext.emrtdConfig.bacMode) {
            bacExecutor = BACExecutor(
                looper.cardSupplier,
                stopSupplier,
                unchangeablePasswordSupplier,
                ctx.processContext.secureRandom
            )
        } else {
            // Beyond the shared card, stop and password suppliers, PACE also gets the empty CHAT
            // supplier, the context's accepted PACE OIDs and its curve map.
            paceExecutor = UnchangeablePasswordPaceExecutor(
                looper.cardSupplier,
                stopSupplier,
                emptyChatSupplier,
                unchangeablePasswordSupplier,
                ctx.processContext.secureRandom,
                ctx.emrtdContext.validPACEOids(),
                ctx.emrtdContext.curveMapPACE()
            )
        }

        try {
            // Assigned inside the looper's block, so it stays null if that block never completes
            // an assignment.
            var smAdapter: SMAdapter? = null

            looper.run {
                smAdapter =
                    if (ctx.emrtdContext.emrtdConfig.bacMode)
                        // The !! relies on the same bacMode flag that decided which executor was
                        // built above.
                        performBAC(bacExecutor!!)
                    else
                        performPace(paceExecutor!!)
                LOGGER.info("SecureMessaging channel established")
            }

            // A missing adapter surfaces as an IOException, which none of the catch clauses below
            // handle.
            val establishedSmAdapter = smAdapter ?: throw IOException("Problem initializing SMAdapter")
            // The secured-connection state fires only once an adapter exists.
            ctx.callbackHelper.fireStateChanged(EMRTDState.SECURED_CARD_CONNECTION)
            return ChipAccessStepResult(establishedSmAdapter, bacUsed)
        } catch (e: CardProviderException) {
            // Card-provider failures are wrapped without firing any state change.
            throw ChipAccessProcessException("Error retrieving card", e)
        } catch (e: PaceExecutionException) {
            // PACE_FAILED is fired before the exception is wrapped, so listeners see the state
            // first.
            ctx.callbackHelper.fireStateChanged(EMRTDState.PACE_FAILED)
            throw ChipAccessProcessException("Error executing PACE", e)
        } finally {
            // Runs on success and on every exception path, so no password stays in either
            // executor.
            bacExecutor?.clearPassword()
            paceExecutor?.also { PasswordUtils.clear(it.currentPassword) }
        }
    }

    @Throws(NoEMRTDCardException::class, CardLostException::class, ChipAccessProcessException::class, StopException::class)
    private fun performBAC(executor: BACExecutor): SMAdapter {
        LOGGER.info("Use BAC mode")

        try {
            // The flag is set only when execute returns normally.
            return executor.execute().also { bacUsed = true }
        } catch (e: Throwable) {
            // Every Throwable is caught, but only the two BAC exception types are wrapped;
            // anything else, such as card-lost or stop, is rethrown unchanged.
            when (e) {
                is BasicAccessControlException, is BACExecutionException -> {
                    ctx.callbackHelper.fireStateChanged(EMRTDState.BAC_FAILED)
                    throw ChipAccessProcessException("Error during Chip Access Procedure with Basic Access Control", e)
                }

                else -> throw e
            }
        }
    }

    @Throws(CardLostException::class, StopException::class, PaceExecutionException::class)
    private fun performPace(executor: UnchangeablePasswordPaceExecutor<UnchangeablePassword>): SMAdapter {
        LOGGER.info("Perform PACE")

        // Any PaceExecutionException propagates to the catch clause in processStep, which fires
        // PACE_FAILED.
        val executionResult = executor.execute()

        LOGGER.info("PACE successful")
        return executionResult.card
    }

    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(ChipAccessStep::class.java)

        /**
         * Created once and shared by every step that has no configured verifier.
         */
        private val defaultCardConnectionVerifier = DefaultCardConnectionVerifier(true, false)

        /**
         * Returns an empty Optional on every call, so the PACE executor never receives a CHAT
         * value.
         */
        private val emptyChatSupplier = PaceChatSupplier { Optional.empty<Any>() }
    }
}
