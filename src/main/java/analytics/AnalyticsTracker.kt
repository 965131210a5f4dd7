package analytics

import android.net.Uri

/**
 * The event calls of the screens, sent through [Analytics].
 */
object AnalyticsTracker {
	fun track(event: AnalyticsEvent) = Analytics.trackEvent(event)

	fun log(event: AnalyticsEvent) = Analytics.trackEvent(event)

	fun logEvent(event: AnalyticsEvent, params: Map<String, Any?>? = null) = Analytics.trackEvent(event)

	fun trackDeeplink(uri: Uri) = Analytics.trackInflow(uri)
}
