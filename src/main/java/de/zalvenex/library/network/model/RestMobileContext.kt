package de.zalvenex.library.network.model

/**
 * The backend's session for a mobile token: its features, the conditions that complete it and where
 * the caller returns to.
 */
data class RestMobileContext(
    val featureContexts: RestFeatureContexts?,
    val completionConditions: List<List<String>>?,
    val deeplink: RestDeeplink? = null,
    val contact: RestContact? = null,
    val requiresUserConsent: Boolean? = null
)
