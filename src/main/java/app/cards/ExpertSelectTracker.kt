/*
 * Turns the list or home section an expert was picked from into an analytics event and sends it.
 * track reads the handler's list mode and reportSelect reads the presenter's section. Each returns
 * without sending anything when its argument or that field is null. Both when blocks are
 * exhaustive over their enums, so a new enum value will not compile until it is given an event.
 */
package app.cards

import analytics.Analytics
import analytics.AnalyticsEvent
import app.animation.FortuneModels
import app.animation.FortuneModels.TalkExpertPresenter
import app.animation.HomeSection
import app.animation.ListMode

object ExpertSelectTracker {

    /**
     * JvmStatic lets Java call track as a static method; reportSelect lacks it and needs INSTANCE
     * from Java.
     */
    @JvmStatic
    fun track(handler: FortuneModels.ExpertHandler?) {
        trackSelection(handler)
    }

    private fun trackSelection(handler: FortuneModels.ExpertHandler?) {
        val mode = handler?.mode ?: return
        val event = when (mode) {
            ListMode.UNIT_ITEM -> AnalyticsEvent.AUTHENTIC_EX_SELECT_UNIT
            ListMode.RANKING -> AnalyticsEvent.AUTHENTIC_EX_SELECT_RANKING
        }
        Analytics.trackEvent(event)
    }

    fun reportSelect(presenter: TalkExpertPresenter?) {
        trackSelect(presenter)
    }

    private fun trackSelect(presenter: TalkExpertPresenter?) {
        val section = presenter?.section ?: return
        val event = when (section) {
            HomeSection.SEARCH -> AnalyticsEvent.TALK_EX_SELECT_SEARCH
            HomeSection.RANKING -> AnalyticsEvent.TALK_EX_SELECT_RANKING
            HomeSection.FREETICKET -> AnalyticsEvent.FREETICKETUNIT_EX_SELECT
            HomeSection.FREETIME-> AnalyticsEvent.FREETIMEUNIT_EX_SELECT
            HomeSection.MESSAGE-> AnalyticsEvent.MESSAGEUNIT_EX_SELECT
        }
        Analytics.trackEvent(event)
    }
}
