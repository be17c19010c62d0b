/*
 * Carries a required message and an optional cause, both passed up to Exception.
 */
package de.zalvenex.emrtd.exception

class BasicAccessControlException(override val message: String, val throwable: Throwable? = null) : Exception(message, throwable)
