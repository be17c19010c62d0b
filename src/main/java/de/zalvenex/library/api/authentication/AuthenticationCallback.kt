/*
 * Gathers the session-finished, password-handling, card-status, shared authentication and
 * images-required callbacks that pinAuthentication reports to, and adds onProcessTerminated, which
 * receives a PinTerminationReason.
 */
package de.zalvenex.library.api.authentication

import de.zalvenex.library.api.SharedAuthenticationCallback
import de.zalvenex.library.api.SharedCardStatusCallback
import de.zalvenex.library.api.SharedPasswordHandlingCallback

interface AuthenticationCallback :
    SessionFinishedCallback,
    SharedPasswordHandlingCallback,
    SharedCardStatusCallback,
    SharedAuthenticationCallback,
    ImagesRequiredCallback {

    /**
     * Authentication was terminated.
     */
    fun onProcessTerminated(reason: PinTerminationReason)
}
