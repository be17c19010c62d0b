package de.valvidex.sdk.models

/**
 * CallUserQualityMetrics is a model that is used internally to communicate the quality of the audio
 * and video for a user in a call.
 *
 * It contains:
 *
 * video - (CallStreamQuality) is a property that contains the video quality
 * audio - (CallStreamQuality) is a property that contains the audio quality
 */
internal data class CallUserQualityMetrics(
    val video: CallStreamQuality = CallStreamQuality(),
    val audio: CallStreamQuality = CallStreamQuality(),
)
