/*
 * Lets the caller end a running process through stop().
 */
package de.zalvenex.library.api

interface Stoppable {
    fun stop()
}
