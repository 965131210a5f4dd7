/*
 * Base for a tabbed category pager: it loads the authentic fortune categories from the DAO, gives
 * them to the subclass's adapter, then selects the tab whose category matches the CATEGORY_ID
 * extra. Subclasses supply the header title and the adapter. onInitView puts that title on the
 * header and makes its select action act as back.
 */
package jp.quatenex.linefortune.android.page.authentic

import android.view.View
import authentic.category.AuthenticCategoryAdapter
import authentic.category.CategoryItem
import app.dao.AuthenticFortuneDao
import app.databinding.TabPagerBinding
import jp.quatenex.linefortune.android.R
import app.loadstate.StateController
import app.loadstate.loadStrategy
import app.page.ViewPagerBaseActivity
import app.ui.dimen.bindToComponent as bind
import viewstate.ViewSwitchController

abstract class CategorizedAuthenticItemsActivity : ViewPagerBaseActivity() {
    override val layoutId: Int = R.layout.activity_authentic
    override fun bindViews(controller: StateController, loadViewGroup: ViewSwitchController) {
        // selectTabForCategory must run after setCategories, because it scans the adapter's
        // pageFactories, which only then hold the loaded categories.
        controller.loadStrategy(
                load = { AuthenticFortuneDao.getCategories() },
                onContent = {
                    categoryAdapter.setCategories(it)
                    selectTabForCategory()
                }
        )
    }

    override fun onInitView() {
        super.onInitView()
        // If binding returns null, the title and back handler are not set.
        bind<TabPagerBinding>(rootView)?.apply {
            setTitle(this@CategorizedAuthenticItemsActivity.headerTitle)
            setOnSelect { onBackPressed() }
        }
    }

    /**
     * Read lazily on first use; -1 when the extra is absent, which selectTabForCategory treats as
     * no preselection.
     */
    private val categoryId: Long by lazy { intent.getLongExtra("CATEGORY_ID", -1) }

    private val rootView: View by lazy { findViewById<View>(R.id.root) }

    abstract val headerTitle: String

    /**
     * For CATEGORY_ID 7 and pages for categories 3, 7 and 9, tab 1 is selected; with no match the
     * current tab stays. Each page factory must be a CategoryItem for the cast.
     */
    private fun selectTabForCategory() {
        if (categoryId != -1L) {
            for (index in 0 until categoryAdapter.pageFactories.size) {
                val category = (categoryAdapter.pageFactories[index] as CategoryItem)
                        .getCategory()
                // A page with a null category never matches.
                if (category?.id == categoryId) {
                    tabLayout.getTabAt(index)?.select()
                    break
                }
            }
        }
    }

    abstract val categoryAdapter: AuthenticCategoryAdapter

    companion object
}
