/*
 * Bundles six optional feature contexts from the features package into one value. Each field is
 * nullable but has no default, so every caller must pass all six slots explicitly and use null for
 * any feature that is absent.
 */
package de.zalvenex.library.network.model

import de.zalvenex.library.network.model.features.RestAppTrackingFeatureContext
import de.zalvenex.library.network.model.features.RestChipFeatureContext
import de.zalvenex.library.network.model.features.RestDocumentFeatureContext
import de.zalvenex.library.network.model.features.RestEidFeatureContext
import de.zalvenex.library.network.model.features.RestOcrFeatureContext
import de.zalvenex.library.network.model.features.RestTransactionInfoFeatureContext

data class RestFeatureContexts(
    val appTracking: RestAppTrackingFeatureContext?,
    val document: RestDocumentFeatureContext?,
    val eid: RestEidFeatureContext?,
    val ocr: RestOcrFeatureContext?,
    val transactionInfo: RestTransactionInfoFeatureContext?,
    val chip: RestChipFeatureContext?
)
