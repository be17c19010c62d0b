package de.zalvenex.emrtd

import de.zalvenex.eid.core.api.callbacks.ResultCallback

/**
 * A read ends in [onSuccess] with the data read, or in one of the [ResultCallback] calls.
 */
interface EMRTDResultCallback : ResultCallback {
    fun onSuccess(result: EMRTDResult)
}
