/*
 * Passes each request down the OkHttp chain and inspects the response before returning it. A
 * response is parsed by ErrorResponse.fromResponse and thrown only when it is both unsuccessful
 * and declared as JSON. Error responses that are not JSON are returned unchanged.
 */
package app.api

import app.error2.ErrorResponseException
import jp.quatenex.linefortune.android.model.remote.ErrorResponse
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response

/**
 * Turns unsuccessful responses with a JSON body into [ErrorResponseException].
 */
object ErrorResponseInterceptor : Interceptor {

    private val JSON_MEDIA_TYPE = "application/json".toMediaType()

    /**
     * Despite the name, this returns the body's content type, which is null when there is no body
     * or no Content-Type header.
     */
    private fun Response.getResponseBody(): MediaType? {
        return body?.contentType()
    }

    private fun Response.isJsonResponse(): Boolean {
        // The type and subtype are compared against "application/json"; parameters such as charset are ignored.
        val mediaType = getResponseBody()
        // A null media type fails both checks, so an error response with no body or no content
        // type is never thrown.
        return mediaType?.type == JSON_MEDIA_TYPE.type && mediaType?.subtype == JSON_MEDIA_TYPE.subtype
    }

    private fun Response.shouldThrowError(): Boolean {
        // isSuccessful covers codes 200 to 299, so a 401 with a JSON body throws while a 401 with
        // text/html is returned.
        return !isSuccessful && isJsonResponse()
    }

    private fun Interceptor.Chain.proceedChain(): Response {
        return proceed(request())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceedChain()

        if (response.shouldThrowError()) {
            val errorResponse = ErrorResponse.fromResponse(response)
            throw ErrorResponseException(errorResponse)
        }

        return response
    }
}
