/*
 * Rebuilds each outgoing request with headers that the factory produces again per request;
 * headers(...) replaces the request's whole existing header set.
 */
package app.api

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val factory: () -> Headers
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = with(chain) {
        with(request()) {
            proceed(newBuilder().headers(client).build())
        }
    }

    val client: Headers
        get() = factory.invoke()
}
