/*
 * Pairs the required fields with the chip feature context and an optional communication result,
 * and tells whether the chip step may run.
 */
package de.zalvenex.library.network

import de.zalvenex.library.api.document.FieldId
import de.zalvenex.library.network.model.RestChipCommunicationResult
import de.zalvenex.library.network.model.features.ChipMode
import de.zalvenex.library.network.model.features.RestChipFeatureContext

data class EmrtdFeatureInfo(
    var chipCommunicationResult: RestChipCommunicationResult? = null,
    val requiredFields: List<FieldId>,
    val chipFeatureContext: RestChipFeatureContext,
) {
    fun canPerform(): Boolean {
        // Only ALLOWED or REQUIRED return true.
        return chipFeatureContext.mode == ChipMode.ALLOWED || chipFeatureContext.mode == ChipMode.REQUIRED
    }
}
