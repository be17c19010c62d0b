/*
 * Holds the endpoint URL, the accepted certificate hashes and the Android activity for an
 * authentication run. Instances come only from the companion factories, and the single-hash
 * factory passes through the list factory, so both enforce the same rule: the endpoint protocol
 * must be exactly "https", or MalformedURLException is thrown.
 */
package de.zalvenex.library.api

import android.app.Activity
import java.net.MalformedURLException
import java.net.URL
import kotlin.jvm.Throws

class ZalvenexAuthenticationLibraryConfig private constructor(
    val endpoint: URL,
    val certHashes: List<String>,
    val activity: Activity
) {

    companion object {
        @Throws(MalformedURLException::class)
        fun newInstance(
            endpoint: URL,
            certHash: String,
            activity: Activity
        ): ZalvenexAuthenticationLibraryConfig =
            newInstance(
                endpoint, listOf(certHash), activity
            )

        @Throws(MalformedURLException::class)
        fun newInstance(
            endpoint: URL,
            certHash: List<String>,
            activity: Activity
        ): ZalvenexAuthenticationLibraryConfig {
            if (!isUrlValid(endpoint))
                throw MalformedURLException("Proper endpoint URL must be provided that starts with https")

            return ZalvenexAuthenticationLibraryConfig(
                endpoint, certHash,
                activity
            )
        }

        private fun isUrlValid(endpoint: URL): Boolean {
            // An "http" endpoint fails here, while the hash list is accepted as given, even when
            // it is empty.
            return endpoint.protocol == "https"
        }
    }

}
