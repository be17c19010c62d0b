package de.zalvenex.library.api.network

import de.zalvenex.library.LogUtil
import de.zalvenex.library.network.BinaryUploadTask
import de.zalvenex.library.network.JsonUploadTask
import de.zalvenex.library.network.RestCaller
import de.zalvenex.library.network.UploadTask
import de.zalvenex.library.network.model.RestServerResponseError
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.net.URL
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.math.ln
import kotlin.math.roundToInt

/**
 * Handles the plumbing of the network communication with the server.
 *
 * @param endpoint the base URL to which the request paths are appended
 * @param certHashes the list of certificate "pins" used to determine whether the endpoint is trusted
 * @param userAgentInfo additional meta data provided to the backend
 * @param scope a CoroutineScope for coroutines launched in this class
 */
internal class RestCallerImpl(
    private val endpoint: URL,
    private val certHashes: List<String>,
    private val userAgentInfo: UserAgentInfo,
    scope: CoroutineScope
) : RestCaller {

  companion object {
    private const val TRACKING_ID_HEADER = "x-zalvenex-tracking-id"

    // connect and read timeout of the HTTP client
    internal var CONNECTION_TIMEOUT_IN_SECONDS: Long = 60
  }

  private val logger = LogUtil.getLogger(RestCallerImpl::class.java)

  private var scope: CoroutineScope = scope
  internal lateinit var client: HttpClient

  private val _lastTrackingIdFromBackendResponse: MutableStateFlow<String?> = MutableStateFlow(null)
  internal val lastTrackingIdFromBackendResponse: StateFlow<String?> = _lastTrackingIdFromBackendResponse.asStateFlow()

  /**
   * Calls the given URL (GET) and expects a JSON object
   *
   * @param clazz class to which the received JSON shall be mapped to (e.g. Foo::class.java)
   * @param path the relative path of the to-be-called endpoint
   * @param answerCallback the outcome and handling of the response / error of the endpoint call
   */
  override fun <ExpectedAnswerT> get(
      clazz: Class<ExpectedAnswerT>,
      path: String,
      answerCallback: RestCaller.AnswerCallback<ExpectedAnswerT>
  ) {
    val url = getFullUrl(path)

    get(clazz, url, answerCallback)
  }

  /**
   * Calls the given URL (GET) and expects a JSON object
   *
   * @param clazz class to which the received JSON shall be mapped to (e.g. Foo::class.java)
   * @param url the full URL of the to-be-called endpoint
   * @param answerCallback the outcome and handling of the response / error of the endpoint call
   */
  override fun <ExpectedAnswerT> get(clazz: Class<ExpectedAnswerT>, url: URL, answerCallback: RestCaller.AnswerCallback<ExpectedAnswerT>) {
    // This returns immediately, and the result arrives through the callback from a coroutine in
    // scope.
    scope.launch { suspendGet(clazz, url, answerCallback) }
  }

  /**
   * Calls the given URL (POST) with the given content.
   *
   * @param path the relative path of the to-be-called endpoint
   * @param jpgContent the content to post
   * @param answerCallback the outcome and handling of the response / error of the endpoint call
   */
  override fun post(path: String, jpgContent: ByteArray, answerCallback: RestCaller.AnswerCallback<Unit>) {
    val body = ByteArrayContent(jpgContent, ContentType.Image.JPEG)
    val url = getFullUrl(path)

    scope.launch { suspendPost(url, body, answerCallback) }
  }

  /**
   * Calls the given URL (POST) with the given content.
   *
   * @param path the relative path of the to-be-called endpoint
   * @param json the serialized json object to post
   * @param answerCallback the outcome and handling of the response / error of the endpoint call
   */
  override fun post(path: String, json: String, answerCallback: RestCaller.AnswerCallback<Unit>) {
    val body = TextContent(json, ContentType.Application.Json)
    val url = getFullUrl(path)

    scope.launch { suspendPost(url, body, answerCallback) }
  }

  private fun initClientIfNecessary() {
    // The client is built on the first request. Changes to CONNECTION_TIMEOUT_IN_SECONDS made
    // after that have no effect.
    if (!this::client.isInitialized) {
      client =
        HttpClient(OkHttp) {
          // Without this, Ktor would throw on non-2xx responses. Here every status reaches the
          // status branches of the callers.
          expectSuccess = false
          engine {
            config {
              // A "*" entry turns off pinning completely. Otherwise the pins apply only to
              // endpoint.host, and OkHttp does not check other hosts against this pinner.
              if (!certHashes.contains("*")) {
                val certificatePinner =
                  CertificatePinner
                    .Builder()
                    .apply {
                      certHashes.forEach { hash ->
                        add(endpoint.host, hash)
                      }
                    }.build()
                certificatePinner(certificatePinner)
              }
              connectTimeout(CONNECTION_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
              readTimeout(CONNECTION_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
              retryOnConnectionFailure(true)
              // Log requests and responses with their headers (without bodies) through the class logger.
              addInterceptor(HttpLoggingInterceptor { message -> logger.info(message) }.apply { level = HttpLoggingInterceptor.Level.HEADERS })
              // Remember the tracking id sent by the backend with each response.
              addInterceptor(
                Interceptor { chain ->
                  val response = chain.proceed(chain.request())

                  // This runs for every response, errors included. If the header is missing, null
                  // overwrites the previous id. tryEmit on a StateFlow never fails.
                  _lastTrackingIdFromBackendResponse.tryEmit(response.header(TRACKING_ID_HEADER))

                  response
                }
              )
              // As a network interceptor, this sets the header on each request actually sent,
              // including redirects and retries. OkHttp rejects non-ASCII characters in header
              // values.
              addNetworkInterceptor(
                Interceptor { chain ->
                  val request = chain.request().newBuilder()
                  request.header("User-Agent", removeNonAsciiCharacters(userAgentInfo.toString()))
                  chain.proceed(request.build())
                }
              )
            }
          }
        }
    }
  }

  /**
   * Removes all non-ASCII characters, e.g. before the value is used in an HTTP header.
   */
  private fun removeNonAsciiCharacters(input: String): String {
    val regex = Regex("[^\\p{ASCII}]")
    return input.replace(regex, "")
  }

  /**
   * Create the URL used for the backend request by combining the URL and the specific endpoint path portion
   * @param path the specific endpoint path
   * @return the full URL
   */
  internal fun getFullUrl(path: String): URL {
    return URL("${endpoint.toExternalForm()}$path")
  }

  override fun postMultiple(uploads: List<UploadTask>, postMultipleCallback: RestCaller.PostMultipleCallback) {
    // The initial 0 is reported synchronously, before any upload starts.
    postMultipleCallback.onProgressChanged(0)
    scope.launch {
      var sentBytes = 0.0
      var errorOccurred = false
      var sentPercentage = 0
      lateinit var fakeProgressReporter: FakeProgressReporter
      // Each upload is weighted by the natural log of its size, so large files do not dominate the
      // bar. Sizes 1,000 and 1,000,000 give weights of about 6.9 and 13.8, so the first upload
      // ends at 33%.
      val totalBytesTransfer: Double = uploads.sumOf { ln(it.size.toDouble()) }
      if (uploads.isEmpty()) {
        postMultipleCallback.onSuccess()
        return@launch
      }

      for (i in uploads.indices) {
        val oneCallAnswerCallback =
          object : RestCaller.AnswerCallback<Unit> {
            override fun onSuccess(answer: Unit) {
              fakeProgressReporter.stop()
              sentBytes += ln(uploads[i].size.toDouble())
              sentPercentage = (sentBytes / totalBytesTransfer.toFloat() * 100).roundToInt()
              postMultipleCallback.onProgressChanged(sentPercentage)
              // The batch counts as successful only after the last upload succeeds.
              if (i == uploads.lastIndex) {
                postMultipleCallback.onSuccess()
              }
            }

            override fun onError(exception: Exception) {
              postMultipleCallback.onError(exception)
              fakeProgressReporter.stop()
              errorOccurred = true
            }
          }

        // Uploads run one after another because suspendPost suspends this loop. An error reported
        // by the previous upload sets this flag before the next index is checked, so the remaining
        // uploads are skipped.
        if (!errorOccurred) {
          // The ceiling is one point below the percentage that onSuccess will report for this
          // upload. Simulated progress therefore never reaches or passes the real value: starting
          // at 0 with a target of 33, it stops at 32.
          val maxProgressAfterRequest: Int = ((ln(uploads[i].size.toDouble()) + sentBytes) / totalBytesTransfer.toFloat() * 100).roundToInt() - 1
          fakeProgressReporter = FakeProgressReporter(sentPercentage, maxProgressAfterRequest, 500L) { percentage: Int ->
            postMultipleCallback.onProgressChanged(percentage)
          }
          fakeProgressReporter.start()

          when (val currentUpload = uploads[i]) {
            is BinaryUploadTask -> {
              val url = getFullUrl(currentUpload.path)
              val body = ByteArrayContent(currentUpload.jpgContent, ContentType.Image.JPEG)
              suspendPost(url, body, oneCallAnswerCallback)
            }
            is JsonUploadTask -> {
              val url = getFullUrl(currentUpload.path)
              val body = TextContent(currentUpload.json, ContentType.Application.Json)
              suspendPost(url, body, oneCallAnswerCallback)
            }
          }
        }
      }
    }
  }

  internal fun resetTrackingId() {
    // The reset is emitted asynchronously, so a read right after this call may still see the old
    // id.
    scope.launch { _lastTrackingIdFromBackendResponse.emit(null) }
  }

  internal suspend fun <ExpectedAnswerT> suspendGet(
      clazz: Class<ExpectedAnswerT>,
      url: URL,
      answerCallback: RestCaller.AnswerCallback<ExpectedAnswerT>
  ) {
    try {
      initClientIfNecessary()
      val response = client.get(url)
      when (response.status) {
        // Only 200 counts as success, and any other 2xx goes to the error branch. The nonNull
        // adapter makes a JSON null body throw instead of returning null.
        HttpStatusCode.OK -> {
          val jsonAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(clazz).nonNull()
          val answer = withContext(scope.coroutineContext) { jsonAdapter.fromJson(response.bodyAsText())!! }

          answerCallback.onSuccess(answer)
        }
        HttpStatusCode.BadRequest -> {
          val jsonAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(RestServerResponseError::class.java).nonNull()
          val serverResponseError = withContext(scope.coroutineContext) { jsonAdapter.fromJson(response.bodyAsText())!! }
          logger.error("Backend returned error: $serverResponseError")

          answerCallback.onError(serverResponseError)
        }
        else -> {
          answerCallback.onError(UnexpectedBackendResponseException("Unexpected HTTP Status Code received: ${response.status}"))
        }
      }
    } catch (e: Exception) {
      // map low-level exceptions to the library's own exception types
      val exception =
        when {
          // Timeout exceptions from the engine are reported as the library's own timeout type,
          // without the original message.
          NetworkTimeoutException.instanceIsOfType(e) -> NetworkTimeoutException()
          e is JsonEncodingException -> UnexpectedBackendResponseException(e.message)
          e is IllegalArgumentException || e is SSLPeerUnverifiedException -> CertificatePinningException(e.message)
          else -> e
        }
      answerCallback.onError(exception)
    }
  }

  internal suspend fun suspendPost(url: URL, body: OutgoingContent.ByteArrayContent, answerCallback: RestCaller.AnswerCallback<Unit>) {
    try {
      initClientIfNecessary()
      val response =
        client.post(url) {
          setBody(body)
        }
      when (response.status) {
        // A POST succeeds only on 204, so a 200 with a body is reported as unexpected.
        HttpStatusCode.NoContent -> {
          logger.info("204 No Content received for post call to ${url.toExternalForm()}")
          answerCallback.onSuccess(Unit)
        }
        HttpStatusCode.BadRequest -> {
          val jsonAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(RestServerResponseError::class.java).nonNull()
          val serverResponseError = withContext(scope.coroutineContext) { jsonAdapter.fromJson(response.bodyAsText())!! }
          logger.error("Backend returned error during POST call to ${url.toExternalForm()}: $serverResponseError")

          answerCallback.onError(serverResponseError)
        }
        else -> {
          logger.error("Unexpected HTTP Status Code for POST call to ${url.toExternalForm()} received: ${response.status}")
          answerCallback.onError(UnexpectedBackendResponseException("Unexpected HTTP Status Code received: ${response.status}"))
        }
      }
    } catch (e: Exception) {
      // map low-level exceptions to the library's own exception types
      val exception =
        when {
          NetworkTimeoutException.instanceIsOfType(e) -> NetworkTimeoutException()
          e is JsonEncodingException -> UnexpectedBackendResponseException(e.message)
          e is IllegalArgumentException || e is SSLPeerUnverifiedException -> CertificatePinningException(e.message)
          else -> e
        }
      answerCallback.onError(exception)
    }
  }

  /**
   * This reporter raises the value by one every intervalMs, starting one interval after start(),
   * and stops once maxReportedVal is reached. If startVal is already at or above the ceiling, one
   * tick still reports startVal + 1. With 0 to 32 at 500 ms, the count takes 16 seconds.
   */
  class FakeProgressReporter(startVal: Int, private val maxReportedVal: Int, private val intervalMs: Long, val callback: (Int) -> Unit) {
    private val timer = Timer()
    private var currentVal: Int = startVal

    fun start() {
      timer.scheduleAtFixedRate(
        object : TimerTask() {
          override fun run() {
            currentVal++
            callback(currentVal)
            if (currentVal >= maxReportedVal) {
              cancel()
            }
          }
        },
        intervalMs,
        intervalMs
      )
    }

    fun stop() {
      // This cancels the whole Timer, including its thread, so this instance cannot be started
      // again.
      timer.cancel()
    }
  }
}
