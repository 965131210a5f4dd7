@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

object ChainInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Needs okhttp internals, hence the suppressions; any other Chain implementation throws
        // ClassCastException.
        val realChain = chain as RealInterceptorChain
        // Opens the exchange for this call and continues the chain with it
        val exchange = realChain.call.initExchange(realChain)
        // The rest of the chain proceeds with the new exchange on an unchanged request.
        val newChain = realChain.copy(exchange = exchange)
        return newChain.proceed(newChain.request)
    }

}
