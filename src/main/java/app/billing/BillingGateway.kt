package app.billing

import app.http.ApiHeaders
import app.http.ApiRequest
import app.http.ApiRequestBody
import response.DetailedResponse as ConfirmData
import app.network.ApiResult
import app.network.DetailedResponseParser
import app.network.StatusResponseParser
import app.util.BillingLogger
import java.net.URLStreamHandler
import kotlinx.coroutines.delay

/**
 * Sends purchase confirmations and error logs to the billing gateway at [baseUrl].
 */
internal class BillingGateway(
    private val baseUrl: String,
    handler: URLStreamHandler? = null,
) {
    private val network = BillingHttpClient(handler)

    /**
     * Every "%s" in the template is replaced by id, which is inserted as given.
     */
    private fun formatPath(template: String, id: String): String = template.replace("%s", id)

    /**
     * POSTs [params] to the confirm path of [productType] for [id].
     * While the server reports the confirmation as pending, the call is
     * repeated after each delay in [RETRY_DELAYS_MS].
     */
    suspend fun confirm(
        productType: String,
        id: String,
        params: Map<String, String>,
    ): ApiResult<ConfirmData> {
        val type = ProductType.fromProductType(productType)
        // An unknown productType falls back to INAPP, so id is placed into the purchase confirm
        // path.
        val request = ApiRequest(
            url = baseUrl + formatPath(type.confirm, id),
            method = "POST",
            headers = ApiHeaders("application/x-www-form-urlencoded"),
            body = ApiRequestBody(params = params),
        )

        // The first attempt happens before the loop, so at most four requests are sent in total
        // (one plus three retries).
        var current = network.executeApi(request, DetailedResponseParser())
        for (delayMs in RETRY_DELAYS_MS) {
            // A failure or a success with null data ends retrying and is returned as is; only a
            // pending success is retried.
            val data = (current as? ApiResult.Success)?.data ?: break
            if (!data.isPending()) break
            delay(delayMs)
            // Each retry reuses the same request, so params are resent unchanged; the final result
            // may still be pending.
            current = network.executeApi(request, DetailedResponseParser())
        }

        return current
    }

    /** POSTs [message] as text/plain to `$url/register/log`; failures are only logged. */
    suspend fun errorLog(url: String, message: String) {
        val request = ApiRequest(
            url = "$url/register/log",
            method = "POST",
            headers = ApiHeaders("text/plain"),
            body = ApiRequestBody(message),
        )
        val response = network.executeApi(request, StatusResponseParser())
        // The result is discarded after logging, so callers never see a failed log send.
        response.handleResult(onError = {
            BillingLogger.debug("send log to nelo failed: $it")
        })
    }

    companion object {
        /**
         * Delays between the initial attempt and subsequent retries.
         * Length = max retry count.
         */
        private val RETRY_DELAYS_MS = arrayOf(1_000L, 1_500L, 2_000L)
    }
}
