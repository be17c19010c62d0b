/*
 * Exceptions for backend timeouts, unexpected answers and certificate pinning failures.
 */
package de.zalvenex.library.api.network

import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * As an IOException subclass, it is caught by code that catches IOException.
 */
class NetworkTimeoutException : IOException("The backend did not answer in time") {
    companion object {
        /**
         * True for socket, Ktor connect and Ktor request timeouts, and false for anything else,
         * including NetworkTimeoutException itself.
         */
        fun instanceIsOfType(e: Exception): Boolean =
            e is SocketTimeoutException || e is ConnectTimeoutException || e is HttpRequestTimeoutException
    }
}

class UnexpectedBackendResponseException(message: String?) : Exception(message)

class CertificatePinningException(message: String?) : Exception(message)
