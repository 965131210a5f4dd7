package app.cards

import analytics.Analytics
import analytics.AnalyticsEvent
import app.animation.FortuneModels
import app.animation.ListMode

object ExpertSelectTracker {

    @JvmStatic
    fun track(handler: FortuneModels.ExpertHandler?) {
        trackSelection(handler)
    }

    private fun trackSelection(handler: FortuneModels.ExpertHandler?) {
        // A null handler or null mode tracks nothing.
        val mode = handler?.mode ?: return
        // The when is exhaustive over ListMode, so a new mode must be mapped here.
        val event = when (mode) {
            ListMode.UNIT_ITEM -> AnalyticsEvent.AUTHENTIC_EX_SELECT_UNIT
            ListMode.RANKING -> AnalyticsEvent.AUTHENTIC_EX_SELECT_RANKING
        }
        Analytics.trackEvent(event)
    }
}
