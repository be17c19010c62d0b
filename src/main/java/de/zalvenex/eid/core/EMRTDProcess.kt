/*
 * Reads one eMRTD chip from start to end and reports progress and the outcome only through
 * callbacks. process opens chip access, then either reads the data straight away when Chip
 * Authentication and Passive Authentication are both SKIP, or hands off to fullReadProcess.
 * fullReadProcess runs Chip Authentication from DG14, reads the data, then runs Passive
 * Authentication. Both paths finish in wrapUpProcess, which builds the EMRTDResult. The
 * ChipDataHandler is shared along the way, and its smAdapter is swapped when Chip Authentication
 * succeeds. create wires the class into CoreProcessImpl, which supplies the ProcessContext.
 */
package de.zalvenex.eid.core

import de.zalvenex.eid.card.api.CardLostException
import de.zalvenex.eid.card.api.CardProcessingException
import de.zalvenex.eid.card.api.NoEMRTDCardException
import de.zalvenex.eid.card.ca.ChipAuthenticationException
import de.zalvenex.eid.card.sm.SMAdapter
import de.zalvenex.eid.core.api.process.CoreProcess
import de.zalvenex.eid.core.callback.CallbackHelper
import de.zalvenex.eid.core.callback.CallbackManager
import de.zalvenex.emrtd.ChipDataHandler
import de.zalvenex.emrtd.EMRTDCallbackHelper
import de.zalvenex.emrtd.EMRTDConfigOption
import de.zalvenex.emrtd.EMRTDContext
import de.zalvenex.emrtd.EMRTDResult
import de.zalvenex.emrtd.EMRTDResultState
import de.zalvenex.emrtd.EMRTDState
import de.zalvenex.emrtd.asn1.DG14
import de.zalvenex.emrtd.asn1.DataGroup
import de.zalvenex.emrtd.asn1.DataGroupIdentifier
import de.zalvenex.emrtd.ca.ChipAuthenticationExecutor
import de.zalvenex.emrtd.chipaccess.ChipAccessContext
import de.zalvenex.emrtd.chipaccess.ChipAccessStep
import de.zalvenex.emrtd.exception.ChipAccessProcessException
import de.zalvenex.emrtd.exception.PassiveAuthenticationProcessException
import de.zalvenex.emrtd.pa.PassiveAuthenticationProcess
import de.zalvenex.emrtd.pa.PassiveAuthenticationProcessContext
import org.slf4j.LoggerFactory
import java.io.IOException

class EMRTDProcess(private val processContext: CoreProcessImpl.ProcessContext, private val emrtdContext: EMRTDContext) :
    CoreProcessRunnable() {

    /**
     * One helper, timed by the configured callback timeout, carries every state event and final
     * callback, and getCallbackHelper returns this same instance.
     */
    private val eMRTDcallbackHelper =
        EMRTDCallbackHelper(CallbackManager(emrtdContext.config().callbackTimeoutMs,
            emrtdContext.callbackHandler()), emrtdContext)

    override fun getCallbackHelper(): CallbackHelper {
        return eMRTDcallbackHelper
    }

    /**
     * READ_PROCESS_STARTED is always fired first. The exception types caught below end the run
     * through a callback instead of propagating. Catch clauses are tried top to bottom, so for an
     * exception matching several types, the earlier handler wins over CardProcessingException and
     * IOException.
     */
    override fun process() {
        eMRTDcallbackHelper.fireStateChanged(EMRTDState.READ_PROCESS_STARTED);
        try {
            // Chip access reports whether BAC was used and provides the secure messaging adapter
            // that all later reads depend on.
            val chipAccessStepResult = ChipAccessStep(ChipAccessContext(emrtdContext, processContext,
                eMRTDcallbackHelper)).processStep()
            if (chipAccessStepResult.bacUsed){
                eMRTDcallbackHelper.fireStateChanged(EMRTDState.CHIP_ACCESS_PROCESS_WITH_BAC_COMPLETED);
            } else {
                eMRTDcallbackHelper.fireStateChanged(EMRTDState.CHIP_ACCESS_PROCESS_WITH_PACE_COMPLETED);
            }

            var paOption = emrtdContext.emrtdConfig.passiveAuthenticationOption
            var caOption = emrtdContext.emrtdConfig.chipAuthenticationOption

            // The adapter must be set here, because readDG14 and readDataOnChip run after this
            // point.
            val chipDataHandler = ChipDataHandler(chipAccessStepResult.bacUsed, emrtdContext.emrtdConfig.readMrz, emrtdContext.emrtdConfig.readFace, emrtdContext.emrtdConfig.readMoreDataOnChip);
            chipDataHandler.smAdapter = chipAccessStepResult.smAdapter

            // With both checks skipped, DG14 is not read on its own. The result reports SKIPPED
            // for both Passive Authentication and Chip Authentication.
            if(caOption== EMRTDConfigOption.SKIP && paOption==EMRTDConfigOption.SKIP) {
                chipDataHandler.readDataOnChip()
                eMRTDcallbackHelper.fireStateChanged(EMRTDState.READ_CHIP_DATA_COMPLETED);
                wrapUpProcess(chipDataHandler.chipData.dataGroups, EMRTDResultState.SKIPPED, EMRTDResultState.SKIPPED);
            } else {
                 fullReadProcess(caOption, paOption, chipDataHandler)
            }

        } catch (e: ChipAccessProcessException) {
            LOGGER.error("ChipAccess failed", e)
            eMRTDcallbackHelper.callError()
        } catch (e: NoEMRTDCardException){
            LOGGER.error("Not a valid emrtd card", e)
            eMRTDcallbackHelper.noEMRTDCard()
        } catch (e: CardLostException) {
           // A lost card is reported without logging, unlike the other failures.
           eMRTDcallbackHelper.cardUnrecoverablyLost()
        } catch (e: StopException) {
            // StopException ends the run through callStopped, not callError.
            eMRTDcallbackHelper.callStopped()
        } catch (e: CardProcessingException) {
            LOGGER.error("Reading the chip failed", e)
            eMRTDcallbackHelper.callError()
        } catch (e: IOException) {
            LOGGER.error("Reading the chip failed", e)
            eMRTDcallbackHelper.callError()
        }
    }

    /**
     * Each state starts as SKIPPED and only moves to SUCCESSFUL or FAILED when a check is
     * attempted or required. errorState is set only when a MANDATORY check fails, and it stops the
     * run with callError before a result is built.
     */
    private fun fullReadProcess(caOption: EMRTDConfigOption, paOption: EMRTDConfigOption, chipDataHandler: ChipDataHandler) {
        var caSuccess = EMRTDResultState.SKIPPED
        var paSuccess = EMRTDResultState.SKIPPED
        var errorState = false

        if(caOption!=EMRTDConfigOption.SKIP){
            var smAdapter: SMAdapter? = null
            var dg14Found = false
            // DG14 is read ahead of the other data groups so its Chip Authentication info is
            // available before the rest of the chip is read.
            chipDataHandler.readDG14();
            // The ifPresent lambda mutates the captured vars dg14Found, smAdapter, caSuccess and
            // errorState.
            chipDataHandler.chipData.dataGroups.stream().filter { dataGroup -> dataGroup.identifier===DataGroupIdentifier.DG14 }.findFirst()
                .ifPresent({ dataGroup ->
                    dg14Found = true
                    val dg14 : DG14 = dataGroup as DG14
                    LOGGER.debug("DG14 Security Options found")
                    // Chip Authentication is attempted only when DG14 lists at least one CA info
                    // and at least one CA public key info.
                    var caInfoPresent = !dg14.caInfos.isEmpty() && !dg14.caPublicKeyInfos.isEmpty()
                    if (caInfoPresent) {
                        LOGGER.info("Chip Authentication support indicated. Perform Chip Authentication")
                        try {
                        // The executor starts from the adapter set up by chip access and returns a
                        // new adapter for the rest of the session.
                        val chipAuthenticationExecutor = ChipAuthenticationExecutor(chipDataHandler.smAdapter,processContext.secureRandom, dg14.caInfos, dg14.caPublicKeyInfos)
                        smAdapter = chipAuthenticationExecutor.execute()
                        eMRTDcallbackHelper.fireStateChanged(EMRTDState.CHIP_AUTHENTICATION_COMPLETED);
                        caSuccess = EMRTDResultState.SUCCESSFUL;
                        } catch (e: ChipAuthenticationException) {
                            LOGGER.error("Chip Authentication failed: ", e);
                            eMRTDcallbackHelper.fireStateChanged(EMRTDState.CHIP_AUTHENTICATION_FAILED);
                            caSuccess = EMRTDResultState.FAILED;
                            // If the option is not MANDATORY, the failure is recorded as FAILED
                            // but reading continues. For example, when the option is not MANDATORY
                            // and execute throws, caSuccess becomes FAILED, errorState stays
                            // false, and the original adapter is kept.
                            if (emrtdContext.emrtdConfig.chipAuthenticationOption == EMRTDConfigOption.MANDATORY) {
                                errorState = true;
                            }
                        }
                    } else if (emrtdContext.emrtdConfig.chipAuthenticationOption == EMRTDConfigOption.MANDATORY) {
                        LOGGER.error("Mandatory Chip Authentication not indicated in Data Group 14");
                        eMRTDcallbackHelper.fireStateChanged(EMRTDState.CHIP_AUTHENTICATION_FAILED);
                        caSuccess = EMRTDResultState.FAILED;
                        errorState = true;
                    }
                })
            // If DG14 is absent and the option is not MANDATORY, caSuccess stays SKIPPED and the
            // run continues.
            if (!dg14Found && (emrtdContext.emrtdConfig.chipAuthenticationOption == EMRTDConfigOption.MANDATORY)) {
                LOGGER.error("Mandatory Data Group 14 for Chip Authentication not on chip");
                eMRTDcallbackHelper.fireStateChanged(EMRTDState.CHIP_AUTHENTICATION_FAILED);
                caSuccess = EMRTDResultState.FAILED;
                errorState = true;
            }

            // The !! is needed because a var captured by a lambda cannot be smart-cast. After the
            // swap, readDataOnChip uses the channel from Chip Authentication.
            if(smAdapter!=null){
                chipDataHandler.smAdapter = smAdapter!!
            }
        }
        // This check runs before the remaining data groups are read, so a mandatory Chip
        // Authentication failure reads nothing further.
        if(errorState){
            eMRTDcallbackHelper.callError()
            return
        }

        chipDataHandler.readDataOnChip();
        eMRTDcallbackHelper.fireStateChanged(EMRTDState.READ_CHIP_DATA_COMPLETED);

        if (paOption != EMRTDConfigOption.SKIP) {
            // Passive Authentication needs both the master list and the revocation list. If either
            // is missing and the option is not MANDATORY, paSuccess stays SKIPPED.
            if (emrtdContext.emrtdConfig.masterList != null && emrtdContext.emrtdConfig.certificateRevocationList != null) {
                try {
                    // Passive Authentication checks the EF.SOD and the read data groups against
                    // the configured master list and revocation list.
                    PassiveAuthenticationProcess.create(PassiveAuthenticationProcessContext(chipDataHandler.chipData.efSod!!
                        , chipDataHandler.chipData.dataGroups, emrtdContext.emrtdConfig.masterList
                        , emrtdContext.emrtdConfig.certificateRevocationList)).process()
                    eMRTDcallbackHelper.fireStateChanged(EMRTDState.PASSIVE_AUTHENTICATION_COMPLETED);
                    paSuccess = EMRTDResultState.SUCCESSFUL;
                } catch (e: PassiveAuthenticationProcessException) {
                    LOGGER.error("Passive Authentication failed: ", e);
                    eMRTDcallbackHelper.fireStateChanged(EMRTDState.PASSIVE_AUTHENTICATION_FAILED);
                    paSuccess = EMRTDResultState.FAILED;
                    // A non-mandatory failure leaves paSuccess FAILED, and the result is still
                    // delivered to the caller.
                    if(emrtdContext.emrtdConfig.passiveAuthenticationOption == EMRTDConfigOption.MANDATORY){
                        errorState = true;
                    }
                }
            } else if (emrtdContext.emrtdConfig.passiveAuthenticationOption == EMRTDConfigOption.MANDATORY) {
                LOGGER.error("Mandatory Passive Authentication requires master list and certificate revocation list");
                eMRTDcallbackHelper.fireStateChanged(EMRTDState.PASSIVE_AUTHENTICATION_FAILED);
                paSuccess = EMRTDResultState.FAILED;
                errorState = true;
            }
        }
        if(errorState){
            eMRTDcallbackHelper.callError()
            return
        }

        // The argument order is Passive Authentication state, then Chip Authentication state,
        // which matches the parameter order of wrapUpProcess.
        wrapUpProcess(chipDataHandler.chipData.dataGroups, paSuccess, caSuccess);
    }

    private fun wrapUpProcess(dataGroups: List<DataGroup>, paSuccess: EMRTDResultState, caSuccess: EMRTDResultState) {
        // The map key is the identifier's enum name, for example DG14. If two groups share an
        // identifier, associateBy keeps the last one.
        val dg = dataGroups.associateBy { it.identifier.name }
        val result = EMRTDResult(dg, paSuccess, caSuccess)
        // READ_PROCESS_DONE is fired before callSuccess delivers the result.
        eMRTDcallbackHelper.fireStateChanged(EMRTDState.READ_PROCESS_DONE)
        eMRTDcallbackHelper.callSuccess(result)
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(EMRTDProcess::class.java)
        /**
         * CoreProcessImpl calls the lambda with its ProcessContext to build the runnable, and the
         * same emrtdContext is captured for it.
         */
        fun create(emrtdContext: EMRTDContext): CoreProcess {
            return CoreProcessImpl(emrtdContext){ processContext -> EMRTDProcess(processContext, emrtdContext) }
        }
    }
}
