/*
 * Forwards push token registration and push setting reads and updates to a PushApi service that is
 * created lazily on first use.
 */
package app.dao

import app.api.PushApi
import jp.quatenex.linefortune.android.model.remote.push.PushRegistrationRequest
import jp.quatenex.linefortune.android.model.remote.push.PushSetting

object PushDao {
    private val api by lazy { PushApi.getService() }

    suspend fun registerPush(token: String) {
        api.registerPush(PushRegistrationRequest(token))
    }
    /**
     * A response without a result throws NullPointerException here instead of returning null.
     */
    suspend fun getPushSetting(): PushSetting = api.getPushSetting().result!!
    suspend fun updatePushSetting(pushSetting: PushSetting) {
        api.updatePushSetting(pushSetting)
    }
}
