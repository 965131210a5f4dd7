/*
 * Opens the categorized experts list backed by MessageExpertsFragment, with the chosen category id
 * sent in the Intent under "CATEGORY_ID". It returns no analytics screen and does not override
 * logScreenView, so only the base class's logging applies, and setupTitle swaps in the
 * mail-consultation title after the base setup.
 */
package jp.quatenex.linefortune.android.page.talk

import android.content.Context
import android.content.Intent
import talk.experts.MessageExpertsFragment
import jp.quatenex.linefortune.android.R
import app.talk.profile.CategorizedExpertsSection
import analytics.AnalyticsPage

class TalkMessageExpertsActivity : TalkCategorizedExpertsActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context, initialCategoryId: Long = -1L) {
            Intent(context, TalkMessageExpertsActivity::class.java).apply {
                putExtra("CATEGORY_ID", initialCategoryId)
            }.apply {
                context.startActivity(this)
            }
        }
    }

    private val screenKey = CategorizedExpertsSection(
        MessageExpertsFragment::class.java
    )

    // The section is no tracked page (pages are AnalyticsPage constants); this screen logs its own view.
    override fun getAnalyticsScreen(): AnalyticsPage? = null
    override fun createPagerAdapter() = screenKey

    override fun setupTitle() {
        super.setupTitle()
        title = getString(R.string.talkfortunelist_title_availableformailcousultation)
    }
}
