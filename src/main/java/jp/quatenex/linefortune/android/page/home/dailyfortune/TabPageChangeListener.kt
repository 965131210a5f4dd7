package jp.quatenex.linefortune.android.page.home.dailyfortune

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.viewpager.widget.ViewPager

class TabPageChangeListener : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Positions index DailyFortuneResultCategoryTab.entries directly, so the pager must hold
     * exactly one page per enum entry in declaration order; any non-TODAY page is tracked as
     * TOMORROW.
     */
    override fun onPageSelected(position: Int) {
        if (DailyFortuneResultCategoryTab.TODAY_FORTUNE == DailyFortuneResultCategoryTab.entries[position]) {
            Analytics.track(AnalyticsEvent.HOROSCOPE_TODAY)
        } else {
            Analytics.track(AnalyticsEvent.HOROSCOPE_TOMORROW)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
