/*
 * Builds DocumentFeatureInfo from the backend's RestDocumentFeatureContext through the companion's
 * newInstance. The userEntry flag and the optional exclusion list combine into one
 * UserInputFeatureMode, backend field names become FieldId values, and null optional lists become
 * empty lists.
 */
package de.zalvenex.library.network

import de.zalvenex.library.LogUtil
import de.zalvenex.library.api.document.FieldId
import de.zalvenex.library.network.model.features.RestDocumentFeatureContext
import org.slf4j.Logger

data class DocumentFeatureInfo(
    val requiredFields: List<FieldId>,
    val allowedImageIdentifiers: List<String>,
    val allowedDocumentIdentifiers: List<String>,
    val forbiddenDocumentIdentifiers: List<String> = emptyList(),
    val userEntry: UserInputFeatureMode = UserInputFeatureMode.ForbiddenForAllDocuments,
) {
    companion object {

        @JvmStatic
        private val logger: Logger = LogUtil.getLogger(Companion::class.java)

        fun newInstance(restDocumentFeatureContext: RestDocumentFeatureContext): DocumentFeatureInfo {

            val disabledUserEntry = restDocumentFeatureContext.disableUserEntryForDocuments ?: emptyList()

            // With userEntry false, the result is ForbiddenForAllDocuments whatever the list
            // holds. With true and a null or empty list, it is AllowedForAllDocuments. With true
            // and two excluded documents, it carries those two.
            val userEntry = if (!restDocumentFeatureContext.userEntry) {
                UserInputFeatureMode.ForbiddenForAllDocuments
            } else if (restDocumentFeatureContext.userEntry && disabledUserEntry.isEmpty()) {
                UserInputFeatureMode.AllowedForAllDocuments
            } else {
                UserInputFeatureMode.AllowedButForbiddenForSomeDocuments(
                    disabledUserEntry
                )
            }

            // Unknown field ids are skipped
            val requiredFields = restDocumentFeatureContext.fields.mapNotNull {
                // valueOf throws for a name that matches no constant exactly, so that name is
                // logged and dropped: three names with one unknown yield two required fields.
                try {
                    FieldId.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    logger.warn("Could not map backend requested field with id ${it} Update of Lib might be required")
                    null
                }
            }

            return DocumentFeatureInfo(
                requiredFields,
                restDocumentFeatureContext.allowedImages,
                restDocumentFeatureContext.documents,
                restDocumentFeatureContext.documentsExcludes ?: emptyList(),
                userEntry
            )
        }
    }
}
