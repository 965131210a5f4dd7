/*
 * Launches and hosts a screen that ranks authentic experts by category, carrying the category id
 * and a sort rule as intent extras. Each category page is built by an adapter that creates
 * AuthenticExpertRankingItemsFragment instances, and that same adapter serves as the pager
 * factory. Once base initialisation is done, the sort rule read from the intent is pushed into the
 * activity-scoped CategoryState view model.
 */
package jp.quatenex.linefortune.android.page.authentic

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import authentic.category.AuthenticCategoryAdapter
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertSortRule
import jp.quatenex.linefortune.android.R
import pager2.PagerStrategy
import app.authentic.AuthenticExpertRankingItemsFragment
import app.toolbox.StringResolver
import ui.filter.CategoryState

class AuthenticExpertRankingItemsActivity : CategorizedAuthenticItemsActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, categoryId: Long?) {
            launch(context, categoryId)
        }

        /**
         * When called from Kotlin without a category, the id defaults to -1L.
         */
        fun launch(
            context: Context,
            categoryId: Long? = -1L,
            rule: AuthenticExpertSortRule = AuthenticExpertSortRule.DAILY_RANKING
        ) {
            val intent = Intent(context, AuthenticExpertRankingItemsActivity::class.java).also {
                // The key "CATEGORY_ID" must match what CategorizedAuthenticItemsActivity reads; a null
                // categoryId from start() is passed through as null, not replaced by -1.
                it.putExtra("CATEGORY_ID", categoryId)
                // The enum is stored as a Serializable extra and read back under the same key by
                // sortRule.
                it.putExtra("SORT_RULE", rule)
            }
            context.startActivity(intent)
        }
    }

    override val categoryAdapter = AuthenticCategoryAdapter(AuthenticExpertRankingItemsFragment::class.java)

    private val pageTitle = StringResolver.getString(R.string.fortunelist_title_fortunetellerranking)

    override val headerTitle: String
        get() = pageTitle

    /**
     * This is read on first access in onInitData, and throws NullPointerException if the extra is
     * missing or is not an AuthenticExpertSortRule.
     */
    private val sortRule by lazy {
        (intent.getSerializableExtra("SORT_RULE") as? AuthenticExpertSortRule)!!
    }

    val viewModel by viewModels<CategoryState>()

    /**
     * This returns the same instance as categoryAdapter.
     */
    override val pagerAdapterFactory: PagerStrategy<*>
        get() = categoryAdapter

    override fun onInitData() {
        super.onInitData()
        // This runs after the base initialisation on every onInitData call.
        viewModel.selectSortRule(sortRule)
    }
}
