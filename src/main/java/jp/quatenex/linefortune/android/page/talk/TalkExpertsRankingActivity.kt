package jp.quatenex.linefortune.android.page.talk

import analytics.Analytics
import analytics.AnalyticsPage
import android.content.Context
import android.content.Intent
import talk.experts.RankingExpertsFragment
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade
import app.talk.profile.CategorizedExpertsSection

/**
 * Ranking screen. It reuses the categorized experts base and differs only in its fragment, title
 * and page-view event.
 */
class TalkExpertsRankingActivity : TalkCategorizedExpertsActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context, initialCategoryId: Long) {
            // No grade is passed, so the grade extra is written as null.
            startWithGrade(context, initialCategoryId)
        }

        fun startWithGrade(
            context: Context,
            initialCategoryId: Long = -1L,
            grade: TalkExpertGrade? = null
        ) {
            Intent(context, TalkExpertsRankingActivity::class.java).apply {
                putExtra("CATEGORY_ID", initialCategoryId)
                // The grade is written even when null, so the extra key is always present.
                putExtra("ARG_PARAM_GRADE", grade)
            }.apply {
                context.startActivity(this)
            }
        }
    }

    private val screenKey = CategorizedExpertsSection(
        RankingExpertsFragment::class.java
    )

    /**
     * The same section object is both the analytics screen and the pager adapter, so the two
     * always refer to the same fragment class.
     */
    // The section is no tracked page (pages are AnalyticsPage constants); this screen logs its own view.
    override fun getAnalyticsScreen(): AnalyticsPage? = null
    override fun createPagerAdapter() = screenKey

    override fun logScreenView() {
        super.logScreenView()
        // The ranking page view is logged after the base class's own logging.
        Analytics.trackPageViewWithParams(AnalyticsPage.TALK_EXPERTS_RANKING)
    }

    override fun setupTitle() {
        super.setupTitle()
        title = getString(R.string.talkfortunelist_title_talkfortunetellerranking)
    }
}
