/*
 * Adds onSuccess, which receives the session identifier, to the connection-timeout and return-URL
 * callbacks that other callback types build on.
 */
package de.zalvenex.library.api.authentication

import de.zalvenex.library.api.ConnectionTimeoutCallback
import de.zalvenex.library.api.ReturnUrlCallback

interface SessionFinishedCallback : ConnectionTimeoutCallback, ReturnUrlCallback {
    /**
     * Authentication finished successfully.
     */
    fun onSuccess(sessionIdentifier: String)
}
