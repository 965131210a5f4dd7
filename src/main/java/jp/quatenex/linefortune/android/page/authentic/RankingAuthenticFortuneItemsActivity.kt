/*
 * Lists authentic fortune items as rankings per category, each page a
 * RankingAuthenticItemsFragment created through the category adapter, which the pager also uses as
 * its adapter factory. The header title is fixed and read once at construction.
 */
package jp.quatenex.linefortune.android.page.authentic

import android.content.Context
import android.content.Intent
import analytics.Analytics
import analytics.AnalyticsPage
import authentic.category.AuthenticCategoryAdapter
import app.authentic.RankingAuthenticItemsFragment
import jp.quatenex.linefortune.android.R
import pager2.PagerStrategy
import app.toolbox.StringResolver

class RankingAuthenticFortuneItemsActivity : CategorizedAuthenticItemsActivity() {

    override val pagerAdapterFactory: PagerStrategy<*>
        get() = categoryAdapter

    override val categoryAdapter: AuthenticCategoryAdapter =
            AuthenticCategoryAdapter(RankingAuthenticItemsFragment::class.java)

    override val headerTitle: String = StringResolver.getString(R.string.fortunelist_title_menuranking)

    override fun logScreenView() {
        // The base logging runs first, then the ranking page view.
        super.logScreenView()
        Analytics.trackPageView(AnalyticsPage.AUTHENTIC_ITEMS_RANKING)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, categoryId: Long = -1) {
            // The same CATEGORY_ID extra key is used by the other list activities, with -1 when no
            // category is passed.
            val intent = Intent(context, RankingAuthenticFortuneItemsActivity::class.java)
            intent.putExtra("CATEGORY_ID", categoryId)
            context.startActivity(intent)
        }
    }
}
