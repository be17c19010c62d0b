/*
 * Wraps a single java.net.URL in an immutable value that compares equal by its URL.
 */
package de.zalvenex.library.network.model

import java.net.URL

data class RefreshAddress(val url: URL)
