/*
 * Lists the newest authentic fortune items paged by category, each page a
 * LatestAuthenticItemsFragment created through the category adapter. It adds its own page view to
 * the base screen logging.
 */
package jp.quatenex.linefortune.android.page.authentic

import android.content.Context
import android.content.Intent
import analytics.Analytics
import analytics.AnalyticsPage
import authentic.category.AuthenticCategoryAdapter
import app.authentic.LatestAuthenticItemsFragment
import jp.quatenex.linefortune.android.R
import pager2.PagerStrategy
import app.toolbox.StringResolver
import app.ui.dimen.formatWith
import java.util.Calendar

class LatestAuthenticFortuneItemsActivity : CategorizedAuthenticItemsActivity() {

    override val pagerAdapterFactory: PagerStrategy<*>
        get() = categoryAdapter

    override val categoryAdapter: AuthenticCategoryAdapter =
            AuthenticCategoryAdapter(LatestAuthenticItemsFragment::class.java)

    /**
     * Being a getter, the title is rebuilt on every read and embeds today's date, formatted with
     * the pattern from authentic_card_date_format.
     */
    override val headerTitle: String
        get() = StringResolver.getFormattedString(
                R.string.fortunelist_title_newupdatemenu,
                Calendar.getInstance().time.formatWith(StringResolver.getString(R.string.authentic_card_date_format))
        )

    override fun logScreenView() {
        // Calls super first so the base logging still runs before the latest-items page view.
        super.logScreenView()
        Analytics.trackPageView(AnalyticsPage.AUTHENTIC_ITEMS_LATEST)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, categoryId: Long = -1) {
            val intent = Intent(context, LatestAuthenticFortuneItemsActivity::class.java)
            intent.putExtra("CATEGORY_ID", categoryId)
            context.startActivity(intent)
        }
    }
}
