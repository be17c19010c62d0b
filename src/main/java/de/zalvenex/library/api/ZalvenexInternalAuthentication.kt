package de.zalvenex.library.api

import de.zalvenex.library.api.analytics.AnalyticsCallback
import de.zalvenex.library.api.authentication.Authentication

/**
 * analyticsCallback defaults to null, so Kotlin callers may omit it; Java callers must pass it
 * explicitly.
 */
interface ZalvenexInternalAuthentication : Authentication {

    /**
     * The type of identity document detected during the NFC scan.
     *
     * Only available after NFC scan has finished .
     */
    fun getDetectedDocumentTypeDetectedDuringNfc(): String?

    fun startOnlyBackendSession(sessionId: String, callback: StartOnlyBackendCallback,
                                analyticsCallback: AnalyticsCallback? = null)

}
