package de.valvidex.sdk.models

/**
 * CallStreamQuality is a model that is used internally to communicate the actual quality level of a
 * given track:
 * - quality - the quality level, 0 by default
 */
internal data class CallStreamQuality(val quality: Int = 0)
