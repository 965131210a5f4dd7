/*
 * Sends one billing API request over HttpURLConnection on the IO dispatcher and turns the outcome
 * into an ApiResult. executeApi drives the whole path: an optional test delay, opening the
 * connection, setting headers, logging the request, writing the body, checking the status code,
 * reading and logging the response text and then handing it to the caller's parser. Every failure
 * becomes an ApiResult.Error with a Failure that carries an ErrorType and ErrorCategory, and the
 * connection is disconnected on every path once it has been opened.
 */
package app.billing

import billingapi.ErrorType
import app.network.ApiResult
import app.network.Failure
import app.network.ResponseParser
import app.http.ApiHeaders
import app.http.ApiRequest
import app.util.BillingLogger
import app.util.ErrorCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.net.URLStreamHandler
import kotlin.text.Charsets

/**
 * The handler is passed to every URL this client builds; when it is null, the URL uses the default
 * handler for its protocol.
 */
internal class BillingHttpClient(private val handler: URLStreamHandler?) {
    private suspend fun checkApiDelayRequest(request: ApiRequest) {
        if (request.isApiDelayTest()) {
            BillingLogger.debug("api delay test - start: ${request.apiDelay()}")
            // Suspends the coroutine rather than blocking the thread, so a delay test only holds
            // up this request.
            delay(request.apiDelay())
            BillingLogger.debug("api delay test - done")
        }
    }

    private fun createConnection(request: ApiRequest): HttpURLConnection? = try {
        (URL(null, request.url(), handler).openConnection() as? HttpURLConnection)?.apply {
            doOutput = true
            // Connecting and each read can each wait up to 15000 ms (15 seconds) before an
            // IOException ends the call.
            connectTimeout = 15000
            readTimeout = 15000
            requestMethod = request.method()
        }
    } catch (e: MalformedURLException) {
        BillingLogger.error("openConnection is failed by MalformedURLException: ${e.message}")
        null
    } catch (e: IOException) {
        BillingLogger.error("openConnection is failed by IOException: ${e.message}")
        null
    }


    private fun HttpURLConnection.applyRequestHeaders(headers: ApiHeaders) {
        headers.map().forEach { (key, value) -> setRequestProperty(key, value) }
    }

    private fun logRequest(connection: HttpURLConnection, request: ApiRequest) {
        BillingLogger.debug("== Request Header ==")
        BillingLogger.debug("| ${connection.requestMethod} : ${connection.url}")

        // This must run before connect(), because HttpURLConnection rejects reads of
        // requestProperties once the connection is open.
        connection.requestProperties.forEach { (k, v) ->
            BillingLogger.debug("| $k : $v")
        }

        request.body()?.let {
            BillingLogger.debug("== Request Body ==")

            val decodedBody = try {
                // URL-decodes the body so form-encoded data is readable in the log, turning
                // "a%20b+c" into "a b c". A malformed escape such as a lone "%" throws here, and
                // the raw text is logged instead.
                URLDecoder.decode(
                    String(it.bytes(), Charsets.UTF_8), // 바이트를 문자열로 변환 후 디코딩
                    Charsets.UTF_8.name()
                )
            } catch (e: Exception) {
                // 디코딩 실패 시 원본 그대로 출력
                String(it.bytes(), Charsets.UTF_8)
            }

            BillingLogger.debug(decodedBody)
        }
        BillingLogger.debug("== Request End ==")
    }

    private fun logResponse(connection: HttpURLConnection, response: String) {
        BillingLogger.debug("== Response Header ==")
        BillingLogger.debug("| ${connection.responseCode} : ${connection.responseMessage}")

        for ((key, values) in connection.headerFields) {
            BillingLogger.debug("| $key : $values")
        }

        if (response.isNotEmpty()) {
            BillingLogger.debug("== Response Body ==")
            BillingLogger.debug(response)
        }

        BillingLogger.debug("== Response End ==")
    }



        suspend fun <T> executeApi(request: ApiRequest, parser: ResponseParser<T>): ApiResult<T> = withContext(
            Dispatchers.IO) {

            checkApiDelayRequest(request)  // API 지연 테스트 처리
            val connection = createConnection(request) // 연결 생성
            if (connection == null) {
                BillingLogger.error("connection error occurred")
                return@withContext ApiResult.Error(
                    Failure(
                        ErrorType.NETWORK_ERROR,
                        ErrorCategory.CONNECTION,
                        "network error, openConnection() failed"
                    )
                )
            }

            return@withContext try {
                connection.run {
                    applyRequestHeaders(request.headers())
                    // Logging sits between setting the headers and connect() so the headers it
                    // prints are the final ones and can still be read.
                    logRequest(this, request)
                    connect()

                    // 요청 바디 작성
                    val out = BufferedOutputStream(connection.outputStream)
                    out.use { output ->
                        output.write(request.body()?.bytes())
                        output.flush()
                    }

                    // Any code from 400 up is reported as SERVER_ERROR without reading the body,
                    // so a 404 and a 500 give the same Failure. Codes below 400 go on to be
                    // parsed.
                    if (responseCode >= 400) {
                        BillingLogger.error("server error: $responseCode")
                        return@withContext ApiResult.Error(
                            Failure(
                                ErrorType.SERVER_ERROR,
                                ErrorCategory.API,
                                "server error with http response code: $responseCode"
                            )
                        )
                    }

                    val input = BufferedInputStream(connection.inputStream)
                    val response = input.use {
                        ResponseParser.readText(it)
                    }
                    logResponse(connection, response)

                    // parse may throw JSONException, which the catch below maps to INTERNAL_ERROR.
                    // Exceptions of other types pass out of executeApi.
                    return@withContext ApiResult.Success(parser.parse(response))
                }

            } catch (e: IOException) {
                BillingLogger.error("IOException: ${e.message}")
                ApiResult.Error(
                    Failure(
                        ErrorType.NETWORK_ERROR,
                        ErrorCategory.CONNECTION,
                        "network error, connect() or write() failed"
                    )
                )
            } catch (e: JSONException) {
                BillingLogger.error("JSONException: ${e.message}")
                ApiResult.Error(
                    Failure(
                        ErrorType.INTERNAL_ERROR,
                        ErrorCategory.API,
                        "JSON parsing failed"
                    )
                )
            } finally {
                // Runs after the early return for an error status and after both catches, so the
                // connection is released however the call ends.
                connection.disconnect()
            }
        }


}
