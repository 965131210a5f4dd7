package app.billing3

import org.json.JSONException
import org.json.JSONObject

/** The order data that purchases of the older billing version carry as developer payload (JSON). */
class DeveloperPayload(
    val productType: String,
    val orderId: String,
    val consumable: Boolean,
    val iabVersion: String,
) {
    companion object {
        /** Null when the payload is no JSON object or has no order id. */
        fun parse(payload: String): DeveloperPayload? = try {
            val o = JSONObject(payload)
            o.optString("orderId").takeIf { it.isNotEmpty() }?.let {
                DeveloperPayload(o.optString("productType", "inapp"), it, o.optBoolean("consumable", false), o.optString("iabVersion", "3"))
            }
        } catch (e: JSONException) {
            null
        }
    }
}
