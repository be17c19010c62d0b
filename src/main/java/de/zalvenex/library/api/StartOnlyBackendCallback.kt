/*
 * A backend-only start ends with a termination reason or with transaction info, which may be null.
 */
package de.zalvenex.library.api

interface StartOnlyBackendCallback : ConnectionTimeoutCallback {
    fun onProcessTerminated(terminationReason: StartOnlyBackendTerminationReason)

    fun onSuccess(transactionInfo: TransactionInfo?)
}
