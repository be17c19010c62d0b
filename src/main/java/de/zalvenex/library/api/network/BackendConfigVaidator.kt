/*
 * Checks whether a mobile context from the backend fits the requested eID access type. First the
 * context's eid access type has to equal the one required by the EidAccessType. Then the
 * completion conditions are checked, strictly for PIN and loosely for every other type. Each
 * rejection is logged as an error and returns false.
 */
package de.zalvenex.library.api.network

import de.zalvenex.library.LogUtil
import de.zalvenex.library.api.network.BackendCommunicatorImpl.Companion.EidAccessType
import de.zalvenex.library.network.model.RestMobileContext

internal class BackendConfigVaidator {
    private val logger = LogUtil.getLogger(BackendConfigVaidator::class.java)

    private fun areCompletionConditionsSuitableForOnsite(completionConditions: List<List<String>>?): Boolean {
        // A null list gives false. Any inner list that contains "EID" is enough, so
        // [["DOCUMENT_DATA"], ["EID", "X"]] passes.
        return (completionConditions?.any {
            it.contains("EID")
        } ?: false).also {
            if (!it) {
                logger.error("Invalid MobileContext: wrong completion conditions. Received conditions:$completionConditions")
            }
        }
    }

    fun isMobileContextSuitableForRightEidAccessType(
        eidAccessType: EidAccessType,
        answer: RestMobileContext
    ) =
        if (answer.featureContexts?.eid?.accessType == eidAccessType.requiredEidAccessType) {
            // PIN needs the strict ident rule, while all other access types only need some
            // condition group to contain EID.
            when (eidAccessType) {
                EidAccessType.PIN -> areCompletionConditionsSuitableForIdent(answer.completionConditions)
                else -> areCompletionConditionsSuitableForOnsite(answer.completionConditions)
            }
        } else {
            logger.error("Invalid MobileContext: Only ${eidAccessType.requiredEidAccessType} supported as eid accessType. Found: ${answer.featureContexts?.eid?.accessType}")
            false
        }

    private fun areCompletionConditionsSuitableForIdent(completionConditions: List<List<String>>?): Boolean {
        val eidBasedOrDocumentDataBased = setOf(
            listOf("EID"),
            listOf("EID", "DOCUMENT_IMAGES"),
            listOf("DOCUMENT_IMAGES", "EID"),
            listOf("DOCUMENT_DATA", "EID"),
            listOf("EID", "DOCUMENT_DATA")
        )
        // Inner lists must match one allowed list exactly, including order. ["EID",
        // "DOCUMENT_DATA", "DOCUMENT_IMAGES"] is rejected even though the onsite check would
        // accept it. A null list becomes an empty set and gives false.
        return completionConditions?.toSet().orEmpty().intersect(eidBasedOrDocumentDataBased).isNotEmpty().also {
            if (!it) {
                logger.error("Invalid MobileContext: wrong completion conditions. Received conditions:$completionConditions")
            }
        }
    }

}
