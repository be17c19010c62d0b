package de.valvidex.sdk.models

/** Model_ConferenceCallQualityMetrics wraps the quality metrics of a conference call. */
internal data class Model_ConferenceCallQualityMetrics(
    val callQuality: CallQualityMetrics = CallQualityMetrics()
)
