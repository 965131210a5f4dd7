/*
 * Routes the screens' event, page-view and deep-link calls to Analytics: the three event methods
 * all end in trackEvent, while page views take either a parameter map or one optional string.
 */
package analytics

import android.net.Uri

/**
 * The event calls of the screens, sent through [Analytics].
 */
object AnalyticsTracker {
	fun track(event: AnalyticsEvent) = Analytics.trackEvent(event)

	fun log(event: AnalyticsEvent) = Analytics.trackEvent(event)

	fun logEvent(event: AnalyticsEvent, params: Map<String, Any?>? = null) = Analytics.trackEvent(event)

	fun logEvent(page: AnalyticsPage, params: Map<AnalyticsPage.Param, Any?>) = Analytics.trackPageViewWithParams(page, params)

	fun trackDeeplink(uri: Uri) = Analytics.trackInflow(uri)

	fun trackScreen(page: AnalyticsPage, param: String? = null) = Analytics.trackPageView(page, param)
}
