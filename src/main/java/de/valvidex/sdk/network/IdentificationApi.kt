package de.valvidex.sdk.network

import com.google.gson.Gson
import de.valvidex.sdk.SdkConfig
import de.valvidex.sdk.models.Models_RESTError
import de.valvidex.sdk.models.VideoSession
import de.valvidex.sdk.util.StartBodyClientInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The identification backend at SdkConfig.backendUrl: POST .../identifications/{token}/start with
 * the client info answers a VideoSession, GET .../status answers {"status": ...}; a refusal is an
 * error status with a Models_RESTError body.
 */
class IdentificationApi(private val companyId: String) {

    /** The backend's answer: the parsed body on success, else the error it sent. */
    class Answer<T>(val body: T?, val error: Models_RESTError?)

    private val gson = Gson()
    private val client: OkHttpClient by lazy { buildClient() }

    fun start(token: String, clientInfo: StartBodyClientInfo): Answer<VideoSession> =
        call(Request.Builder().url(url(token, "start"))
            .post(gson.toJson(clientInfo).toRequestBody("application/json".toMediaType())).build(),
            VideoSession::class.java)

    fun status(token: String): Answer<Status> =
        call(Request.Builder().url(url(token, "status")).get().build(), Status::class.java)

    /** The token's status, and the agents' languages where the user may choose one. */
    class Status(val status: String?, val agentLanguages: List<String>?)

    private fun url(token: String, call: String) =
        SdkConfig.backendUrl + "api/v1/" + companyId + "/identifications/" + token + "/" + call

    private fun <T> call(request: Request, type: Class<T>): Answer<T> =
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (response.isSuccessful) Answer(gson.fromJson(text, type), null)
            else Answer(null, gson.fromJson(text, Models_RESTError::class.java) ?: Models_RESTError(id = response.code))
        }

    /** With a certificate provider set, the client certificate goes along (mutual TLS). */
    private fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        if (SdkConfig.certificateProvider != null) {
            val trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustFactory.init(null as KeyStore?)
            val trustManager = trustFactory.trustManagers[0] as X509TrustManager
            val context = SSLContext.getInstance("TLS")
            context.init(arrayOf(ClientKeyManager("client")), arrayOf(trustManager), null)
            builder.sslSocketFactory(context.socketFactory, trustManager)
        }
        return builder.build()
    }
}
