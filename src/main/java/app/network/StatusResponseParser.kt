/*
 * Parses a JSON response string into a StatusResponse holding only its status field.
 */
package app.network

import org.json.JSONException
import org.json.JSONObject
import response.StatusResponse

class StatusResponseParser : ResponseParser<StatusResponse>() {

	@Throws(JSONException::class)
	override fun parse(rawString: String): StatusResponse {
		val jsonObject = JSONObject(rawString)
		// A missing status key or malformed JSON throws JSONException to the caller.
		return StatusResponse(
			jsonObject.getString("status")
		)
	}
}
