package de.valvidex.android.eid.network

import de.valvidex.android.eid.BuildConfig
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.internal.tls.OkHostnameVerifier
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

/**
 * The eID part's OkHttp pins: the e-service hosts (staging and production, from BuildConfig)
 * pinned to their two certificate keys each, against which IDnowHostnameVerifier checks a host.
 */
class IDnowOkHttpFactory {

    companion object {

        private val pinner = CertificatePinner.Builder()
            .add(BuildConfig.ZALVENEX_STAGING_URL.toHttpUrl().host,
                BuildConfig.ZALVENEX_STAGING_CERT_HASH_1, BuildConfig.ZALVENEX_STAGING_CERT_HASH_2)
            .add(BuildConfig.ZALVENEX_PRODUCTION_URL.toHttpUrl().host,
                BuildConfig.ZALVENEX_PRODUCTION_CERT_HASH_1, BuildConfig.ZALVENEX_PRODUCTION_CERT_HASH_2)
            .build()

        /**
         * True when the server's certificate names the host and, for an e-service host, one of the
         * chain's keys is pinned for it.
         */
        fun verifyHostname(hostname: String, session: SSLSession): Boolean = try {
            OkHostnameVerifier.verify(hostname, session) && run {
                pinner.check(hostname, session.peerCertificates.toList())
                true
            }
        } catch (e: SSLPeerUnverifiedException) {
            false
        }
    }
}
