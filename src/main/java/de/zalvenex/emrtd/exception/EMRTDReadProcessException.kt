/*
 * Wraps a mandatory message and an optional underlying cause for the Exception base.
 */
package de.zalvenex.emrtd.exception

class EMRTDReadProcessException(override val message: String, val throwable: Throwable? = null) : Exception(message, throwable)
