/*
 * Lets a caller hand a Can to the object that implements it.
 */
package de.zalvenex.library.api

interface CanReceiver {
    fun setCan(can: Can)
}
