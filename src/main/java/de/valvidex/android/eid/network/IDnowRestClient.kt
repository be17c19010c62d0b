package de.valvidex.android.eid.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The eID part's REST calls, handed over by IDnowRestInterceptor. Kotlin, so that the call's
 * IOException reaches OkHttp undeclared (the interceptor declares none) and fails the call.
 */
object IDnowRestClient {

    @JvmStatic
    fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
