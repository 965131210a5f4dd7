/*
 * Parses a JSON response string into a DetailedResponse, requiring status and defaulting every
 * other field.
 */
package app.network

import org.json.JSONException
import org.json.JSONObject
import response.DetailedResponse

class DetailedResponseParser : ResponseParser<DetailedResponse>() {

	@Throws(JSONException::class)
	override fun parse(rawString: String): DetailedResponse {
		val jsonObject = JSONObject(rawString)
		// getString throws JSONException when status is missing, while the optional fields fall
		// back to empty strings and retriable falls back to false.
		return DetailedResponse(
			jsonObject.getString("status"),
			jsonObject.optString("errorCode", ""),
			jsonObject.optString("msg", ""),
			jsonObject.optString("returnParam", ""),
			jsonObject.optString("level", ""),
			jsonObject.optBoolean("retriable", false)
		)
	}
}
