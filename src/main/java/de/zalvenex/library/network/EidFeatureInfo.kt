/*
 * Builds eID settings from an optional REST feature context: the token URL, the tries left and the
 * defect-fields upload mode. A null context yields zero tries and DISABLED.
 */
package de.zalvenex.library.network

import de.zalvenex.library.network.model.features.RestEidFeatureContext
import java.net.URL

data class EidFeatureInfo(
    var tcTokenUrl: URL = URL("http://www.example.org"),
    var tcTokenTriesLeft: Int,
    val uploadDefectFieldsFeatureEnabled: DefectFieldsFeatureMode = DefectFieldsFeatureMode.DISABLED
) {
    companion object {
        fun newInstance(tcTokenUrl: URL, eidFeatureContext: RestEidFeatureContext?): EidFeatureInfo {
            return EidFeatureInfo(
                tcTokenUrl,
                eidFeatureContext?.tcTokenTriesLeft ?: 0,
                uploadDefectFieldsFeatureEnabled = if (eidFeatureContext?.enterDefectFields == true && eidFeatureContext.userEntry) {
                    // enterDefectFields must be true for either enabled mode, and userEntry then
                    // chooses between them, so a null context or a false flag falls through to
                    // DISABLED.
                    DefectFieldsFeatureMode.WITH_USER_ENTRY
                } else if (eidFeatureContext?.enterDefectFields == true && !eidFeatureContext.userEntry) {
                    DefectFieldsFeatureMode.WITHOUT_USER_ENTRY
                } else {
                    DefectFieldsFeatureMode.DISABLED
                },
            )
        }
    }
}
