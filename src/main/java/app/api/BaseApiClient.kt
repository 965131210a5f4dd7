/*
 * Builds one OkHttp client and one Retrofit per instance, each created once on first getRetrofit.
 * Calls pass authInterceptor, then ErrorResponseInterceptor as application interceptors, then the
 * UserAgentInterceptor network interceptor. Subclasses can override the builder, the Retrofit, the
 * base URL, the authorization or the headers.
 */
package app.api

import app.bo.LoginBO
import app.prefs.DebugSettings
import app.toolbox.StringResolver
import converter.ApiConverterFactory
import jp.quatenex.linefortune.android.R
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The *Api companions read the client as `retrofit`. */
val BaseApiClient.retrofit: Retrofit get() = getRetrofit()

abstract class BaseApiClient {

    companion object {
        const val CONNECTION_LIMIT = 8
    }

    private val baseUrl: String by lazy {
        StringResolver.getString(R.string.fortune_api)
    }

    open val authorization: String?
        get() {
            return LoginBO.getAccessToken()
        }

    // The lambda reads createHeaders at request time rather than once, so a new access token from
    // LoginBO reaches the next request without rebuilding the client.
    private val authInterceptor: AuthInterceptor = AuthInterceptor {
        createHeaders
    }

    private val okHttpClient: OkHttpClient by lazy {
        createClientBuilder()
            .build()
    }

    protected open fun createClientBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        with(builder) {
            addNetworkInterceptor(UserAgentInterceptor)
            addInterceptor(authInterceptor)
            addInterceptor(ErrorResponseInterceptor)
            eventListener(ErrorEventListener)
        }
        return builder
    }

    private val lazyRetrofit: Retrofit by lazy {
        createRetrofit()
    }

    // Collects the headers from putHeaders and drops entries without a value
    val headers: Map<String, String>
        get() {
            val map = HashMap<String, String?>()
            putHeaders(map)
            // Nulls are dropped so they never become header values, so the !! below cannot fail.
            // With no access token, only debugRequestId is sent and no Authorization header
            // appears at all.
            return map.filterValues { it != null }
                .mapValues {
                    it.value!!
                }
        }

    val createHeaders: Headers
        get() = headers.toHeaders()

    open val baseUrlString: String
        get() = baseUrl


    protected val createOkHttpClient: OkHttpClient
        get() = okHttpClient

    fun getRetrofit(): Retrofit = lazyRetrofit

    protected open fun createRetrofit(): Retrofit {
        // This forces the lazy client, and the result is cached in lazyRetrofit, so a
        // baseUrlString that changes after the first getRetrofit is not seen.
        val retrofit: Retrofit = Retrofit.Builder()
            .client(createOkHttpClient)
            .baseUrl(baseUrlString)
            .addConverterFactory(ApiConverterFactory)
            .build()

        return retrofit
    }

    // An override that skips super loses both entries. Putting a null value is allowed because
    // headers filters it out.
    protected open fun putHeaders(headers: MutableMap<String, String?>) {
        headers.put("Authorization", authorization)
        headers.put("debugRequestId", DebugSettings.debugRequestId)
    }
}
