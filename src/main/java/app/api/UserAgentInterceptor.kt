/*
 * OkHttp interceptor that adds a fixed User-Agent header to each outgoing request before passing
 * it down the chain.
 */
package app.api

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

object UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        request =
                request.newBuilder().addHeader("User-Agent", "sample-app-android/7.6.0").build()
        return chain.proceed(request)
    }
}
