/*
 * Holds a non-null message plus an optional cause, both handed to Exception.
 */
package de.zalvenex.emrtd.exception

class ChipAccessProcessException(override val message: String, val throwable: Throwable? = null) : Exception(message, throwable)
