/*
 * Receives each state change of an eMRTD read. As a fun interface, it can be implemented with a
 * lambda.
 */
package de.zalvenex.emrtd

fun interface EMRTDStateCallback {
    fun onStateChanged(state: EMRTDState)
}
