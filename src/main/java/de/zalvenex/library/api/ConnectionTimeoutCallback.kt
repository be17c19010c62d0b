/*
 * Base for callbacks that receive a connection timeout.
 */
package de.zalvenex.library.api

interface ConnectionTimeoutCallback {
    fun onConnectionTimeout()
}
