/*
 * Turns an API error body into a code and message; each factory reads the body text and passes it
 * to fromJson.
 */
package jp.quatenex.linefortune.android.model.remote

import app.dao.JsonConfig
import retrofit2.HttpException
import okhttp3.Response

class ErrorResponse {

  var code: Int = 0
    private set

  val message: String = ""

  companion object {
    /**
     * Throws NullPointerException when the exception has no response or no error body.
     */
    fun fromHttpException(exception: HttpException): ErrorResponse =
        fromJson(exception.response()!!.errorBody()!!.string())

    fun fromJson(json: String): ErrorResponse =
        JsonConfig.gson.fromJson<ErrorResponse>(json, ErrorResponse::class.java)

    fun fromResponse(response: Response): ErrorResponse =
        ErrorResponse.fromJson(response.body!!.string())

  }

}
