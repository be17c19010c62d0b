package de.zalvenex.library.network.model

/**
 * The backend's answer to a refused call (HTTP 400), e.g. {"errorCode":"INVALID_MOBILE_TOKEN"}.
 */
data class RestServerResponseError(val errorCode: String?, override val message: String? = null) : Exception(message)
