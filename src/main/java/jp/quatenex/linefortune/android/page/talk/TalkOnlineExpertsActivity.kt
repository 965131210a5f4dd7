/*
 * Opens the categorized experts list backed by ReservableExpertsFragment, with the category id and
 * an "AVAILABLE_FOR_RESERVATION" flag sent in the Intent. logScreenView runs the base logging and
 * then records a TALK_EXPERTS_ONLINE page view, and setupTitle replaces the base title with the
 * available-experts string.
 */
package jp.quatenex.linefortune.android.page.talk

import analytics.Analytics
import analytics.AnalyticsPage
import android.content.Context
import android.content.Intent
import talk.experts.ReservableExpertsFragment
import jp.quatenex.linefortune.android.R
import app.talk.profile.CategorizedExpertsSection

class TalkOnlineExpertsActivity : TalkCategorizedExpertsActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context, initialCategoryId: Long) {
            // This path always sends reservableOnly as false; only startWithReservation can set it
            // to true.
            startWithReservation(context, initialCategoryId)
        }

        @JvmStatic
        fun startWithReservation(
            context: Context,
            initialCategoryId: Long = -1L,
            reservableOnly: Boolean = false
        ) {
            Intent(context, TalkOnlineExpertsActivity::class.java).apply {
                putExtra("CATEGORY_ID", initialCategoryId)
                putExtra("AVAILABLE_FOR_RESERVATION", reservableOnly)
            }.apply {
                context.startActivity(this)
            }
        }
    }

    private val screenKey = CategorizedExpertsSection(
        ReservableExpertsFragment::class.java
    )

    // The section is no tracked page (pages are AnalyticsPage constants); this screen logs its own view.
    override fun getAnalyticsScreen(): AnalyticsPage? = null
    override fun createPagerAdapter() = screenKey

    override fun logScreenView() {
        // Base logging runs first, so the online-experts page view is recorded after whatever the
        // parent logs.
        super.logScreenView()
        Analytics.trackPageViewWithParams(AnalyticsPage.TALK_EXPERTS_ONLINE)
    }

    override fun setupTitle() {
        super.setupTitle()
        title = getString(R.string.talkfortunelist_title_availablefortuneteller)
    }
}
