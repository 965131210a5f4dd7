package jp.quatenex.linefortune.android.model.remote.login

import json.JsonKey

class LoginRequestBody {

    /**
     * The JSON field is sent as "accessToken" even though the property is named lineToken.
     */
    @JsonKey("accessToken")
    var lineToken = ""
}
