package de.valvidex.sdk.models

/**
 * CallQualityMetrics is a model that is used internally to communicate the overall quality of the
 * call.
 *
 * It contains:
 * - user - CallUserQualityMetrics
 */
internal data class CallQualityMetrics(val user: CallUserQualityMetrics = CallUserQualityMetrics())
