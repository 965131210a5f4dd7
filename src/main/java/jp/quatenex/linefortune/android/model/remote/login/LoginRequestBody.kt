/*
 * Login request body; Gson sends lineToken under the JSON key accessToken.
 */
package jp.quatenex.linefortune.android.model.remote.login

import com.google.gson.annotations.SerializedName

class LoginRequestBody {

    @SerializedName("accessToken")
    var lineToken = ""
}
