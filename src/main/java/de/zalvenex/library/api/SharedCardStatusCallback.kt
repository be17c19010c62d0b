/*
 * Reports when an eID card is found and when it is lost.
 */
package de.zalvenex.library.api

interface SharedCardStatusCallback {
    fun onEidCardFound()

    fun onEidCardLost()
}
