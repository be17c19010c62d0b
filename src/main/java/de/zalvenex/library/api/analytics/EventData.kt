/*
 * Carries an analytics event's category and action, plus optional extra data that defaults to
 * null.
 */
package de.zalvenex.library.api.analytics

data class EventData(val category: String, val action: String, val additionalData: String? = null)
