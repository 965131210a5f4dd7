package app.analytics

import android.content.Context
import jp.quatenex.linefortune.android.R

/**
 * Entry of the tracking library for the app: starts [EventSender] for this app and sets the user.
 */
object TrackingSdk {
    fun init(
        context: Context,
        appName: String,
        appTypeId: String,
        appVersion: String,
        buildTypeName: String,
        buildType: BuildType,
        country: String,
        userId: String?,
    ) {
        BuildConfig.setBaseUrl(context.getString(R.string.analytics_collector_url))
        EventSender.init(context, appTypeId, appName, appVersion, buildTypeName, buildType, null, null)
        userId?.let { setUserId(it) }
    }

    fun setUserId(userId: String?) {
        EventSender.setUserId(userId)
    }
}
