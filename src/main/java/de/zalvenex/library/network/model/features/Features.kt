/*
 * Per-feature settings of the backend session context, with defaults for values the backend may
 * leave out.
 */
package de.zalvenex.library.network.model.features

import de.zalvenex.library.api.TransactionInfo

/**
 * startNewAuthentication reads tcTokenUrl and tcTokenTriesLeft. A missing or malformed URL ends
 * the start, and 0 tries asks for a new token.
 */
data class RestEidFeatureContext(
    val accessType: String?,
    val tcTokenUrl: String?,
    val tcTokenTriesLeft: Int?,
    val enterDefectFields: Boolean?,
    val userEntry: Boolean = false
)

data class RestDocumentFeatureContext(
    val userEntry: Boolean = false,
    val disableUserEntryForDocuments: List<String>?,
    val fields: List<String>,
    val allowedImages: List<String>,
    val documents: List<String>,
    val documentsExcludes: List<String>?
)

/**
 * Whether the chip read is not offered, optional or required.
 */
enum class ChipMode { DISABLED, ALLOWED, REQUIRED }

data class RestChipFeatureContext(val mode: ChipMode)

data class RestTransactionInfoFeatureContext(
    val businessUseCase: String,
    val displayName: String? = null,
    val logo: TransactionInfo.Logo? = null
)

/**
 * enabled defaults to false, and the same holds for RestOcrFeatureContext.
 */
data class RestAppTrackingFeatureContext(val enabled: Boolean = false)

data class RestOcrFeatureContext(val enabled: Boolean = false)
