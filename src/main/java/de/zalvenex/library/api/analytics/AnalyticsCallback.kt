/*
 * Receives analytics events, such as the OCR event Analytics sends.
 */
package de.zalvenex.library.api.analytics

interface AnalyticsCallback {
    fun onAnalyticsEvent(eventData: EventData)
}
