package de.zalvenex.emrtd

/**
 * Outcome of chip or passive authentication in an [EMRTDResult].
 */
enum class EMRTDResultState { SKIPPED, SUCCESSFUL, FAILED }
