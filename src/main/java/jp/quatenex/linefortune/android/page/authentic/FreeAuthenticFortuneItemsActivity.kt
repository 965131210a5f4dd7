/*
 * Lists free authentic fortune items paged by category, with one AuthenticFreeItemsFragment per
 * page created through the category adapter, which also serves as the pager adapter factory. The
 * header title is resolved once, when the activity object is constructed.
 */
package jp.quatenex.linefortune.android.page.authentic

import android.content.Context
import android.content.Intent
import authentic.category.AuthenticCategoryAdapter
import app.authentic.AuthenticFreeItemsFragment
import jp.quatenex.linefortune.android.R
import pager2.PagerStrategy
import app.toolbox.StringResolver

class FreeAuthenticFortuneItemsActivity : CategorizedAuthenticItemsActivity() {

    override val categoryAdapter: AuthenticCategoryAdapter =
            AuthenticCategoryAdapter(AuthenticFreeItemsFragment::class.java)

    override val headerTitle: String = StringResolver.getString(R.string.fortunelist_title_popularfreemenu)

    override val pagerAdapterFactory: PagerStrategy<*>
        get() = categoryAdapter

    companion object {
        @JvmStatic
        fun start(context: Context, categoryId: Long = -1) {
            val intent = Intent(context, FreeAuthenticFortuneItemsActivity::class.java)
            intent.putExtra("CATEGORY_ID", categoryId)
            context.startActivity(intent)
        }
    }
}
