/*
 * Passes a required message and an optional cause straight to the Exception constructor.
 */
package de.zalvenex.emrtd.exception

class PassiveAuthenticationProcessException(override val message: String, val throwable: Throwable? = null) : Exception(message, throwable)
