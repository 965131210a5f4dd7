package jp.quatenex.linefortune.android.page.home.dailyfortune

import app.fortune.tomorrow.DailyFortuneTab
import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.viewpager.widget.ViewPager

class TabPageChangeListener : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Positions index DailyFortuneTab.entries directly, so the pager must hold
     * exactly one page per enum entry in declaration order; any non-TODAY page is tracked as
     * TOMORROW.
     */
    override fun onPageSelected(position: Int) {
        if (DailyFortuneTab.TODAY_FORTUNE == DailyFortuneTab.entries[position]) {
            Analytics.track(AnalyticsEvent.HOROSCOPE_TODAY)
        } else {
            Analytics.track(AnalyticsEvent.HOROSCOPE_TOMORROW)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
