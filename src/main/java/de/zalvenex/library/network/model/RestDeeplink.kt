/*
 * Carries returnURL as a plain String, unlike RefreshAddress, which holds a parsed URL.
 */
package de.zalvenex.library.network.model

data class RestDeeplink(val returnURL: String)
