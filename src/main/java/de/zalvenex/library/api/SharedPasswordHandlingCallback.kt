/*
 * Reports failed card checks and wrong secrets, each with what is required next.
 */
package de.zalvenex.library.api

interface SharedPasswordHandlingCallback {
    fun onEidCardCheckFailed(failedReason: CheckFailedReason)

    fun onSecretWrong(triesLeft: SecretWrong)
}
