/*
 * Opens a categorized experts list for one featured unit, whose card travels in the launching
 * Intent under the "CARD" key through a delegated extension property. initialize copies that card
 * into FeaturedExpertsCardViewModel, and setupTitle reads the title from the view model field that
 * initialize fills. logScreenView adds a page view tagged with the card's unit id.
 */
package jp.quatenex.linefortune.android.page.talk

import analytics.Analytics
import analytics.AnalyticsPage
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import talk.experts.FeaturedExpertsFragment
import extras.IntentExtraKey
import jp.quatenex.linefortune.android.model.card.talk.TalkFeaturedExpertsCard
import app.talk.profile.CategorizedExpertsSection
import app.talk.profile.FeaturedExpertsCardViewModel

class TalkFeaturedExpertsActivity : TalkCategorizedExpertsActivity() {

    companion object {
        private val cardArgKey =
            IntentExtraKey<TalkFeaturedExpertsCard>("CARD")

        private var Intent.card: TalkFeaturedExpertsCard? by cardArgKey

        /**
         * Only unitId is set on the new card; every other field keeps whatever
         * TalkFeaturedExpertsCard() gives it, title included.
         */
        fun startWithUnitId(context: Context, initialUnitId: Long) {
            start(context, TalkFeaturedExpertsCard().apply { unitId = initialUnitId })
        }

        @JvmStatic
        fun start(
            context: Context,
            unitCard: TalkFeaturedExpertsCard,
            initialCategoryId: Long = -1L,
        ) {
            Intent(context, TalkFeaturedExpertsActivity::class.java).apply {
                card = unitCard
                putExtra("CATEGORY_ID", initialCategoryId)
            }.apply {
                context.startActivity(this)
            }
        }
    }

    private val screenKey = CategorizedExpertsSection(
        FeaturedExpertsFragment::class.java
    )

    private val viewModel by viewModels<FeaturedExpertsCardViewModel>()


    // The section is no tracked page (pages are AnalyticsPage constants); this screen logs its own view.
    override fun getAnalyticsScreen(): AnalyticsPage? = null
    override fun createPagerAdapter() = screenKey

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // The !! throws if the launching Intent has no card; Intents built by start always carry
        // one, because unitCard is non-null.
        viewModel.featuredExpertsCard = intent.card!!
    }

    override fun logScreenView() {
        super.logScreenView()
        // Logging is skipped when the Intent or card is missing; the unit id goes out as text, so
        // unit 42 is logged as "42".
        intent?.card?.let {
            Analytics.trackPageView(AnalyticsPage.TALK_EXPERTS_CATEGORIZED_UNIT, it.unitId.toString())
        }
    }

    override fun setupTitle() {
        super.setupTitle()
        title = viewModel.featuredExpertsCard.title
    }
}
