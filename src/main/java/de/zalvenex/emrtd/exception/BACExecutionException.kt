package de.zalvenex.emrtd.exception

/**
 * Exception thrown when there is a problem during the BAC execution.
 */
class BACExecutionException(override val message: String? = null, val throwable: Throwable? = null) : Exception(message, throwable)
