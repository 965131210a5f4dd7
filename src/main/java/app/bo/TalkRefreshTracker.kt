package app.bo

import analytics.Analytics
import analytics.AnalyticsPage

/** A manual pull-to-refresh of a talk list shows the talk page anew, so it is tracked as its page view. */
object TalkRefreshTracker {
    fun track() = Analytics.trackPageView(AnalyticsPage.TALK)
}
