package app.http

import java.net.URLEncoder

/** A request of the billing gateway client; [apiDelayMs] above 0 makes the client wait first (delay test). */
class ApiRequest(
    private val url: String,
    private val method: String,
    private val headers: ApiHeaders,
    private val body: ApiRequestBody? = null,
    private val apiDelayMs: Long = 0,
) {
    fun url(): String = url
    fun method(): String = method
    fun headers(): ApiHeaders = headers
    fun body(): ApiRequestBody? = body
    fun isApiDelayTest(): Boolean = apiDelayMs > 0
    fun apiDelay(): Long = apiDelayMs
}

class ApiHeaders(private val contentType: String) {
    fun map(): Map<String, String> = mapOf("Content-Type" to contentType)
}

/** A form body (url-encoded parameters) or a plain text body. */
class ApiRequestBody(private val text: String) {
    constructor(params: Map<String, String>) : this(formEncode(params))

    fun bytes(): ByteArray = text.toByteArray(Charsets.UTF_8)

    private companion object {
        fun formEncode(params: Map<String, String>): String =
            params.entries.joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }
    }
}
