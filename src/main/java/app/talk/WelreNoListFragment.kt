/*
 * Shows the card list for one talk category in a refreshable list screen. newInstance puts the
 * category in the arguments, where it is read lazily and decides which DAO call loads the cards.
 * The cards are mapped to typed items, and the first item sets the binding's loading flag. Swipes
 * and user-profile updates trigger a refresh. A talk-category event carrying this category's id
 * scrolls the list to the top.
 */
package app.talk

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import app.bo.TalkRefreshTracker
import app.dao.WelreNoDao
import app.databinding.RefreshListBinding
import app.event.EventCategory
import app.event.TalkCategoryEvent
import app.page.RefreshListFragment
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.RvResult
import app.recyclerview.strategyOnlyLoadWhenInitRefresh
import viewstate.ViewSwitchController
import eventbus.observeCategories
import eventbus.observeWithLifecycle
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.card.common.LargeTalkBannersCard
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory

class WelreNoListFragment : RefreshListFragment() {

    companion object {
        /**
         * The extension only writes the category into the arguments and returns nothing. It must
         * run before the fragment reads category.
         */
        fun WelreNoListFragment.newInstance(category: TalkTopCategory) {
            arguments = Bundle().apply { putSerializable("KEY_CATEGORY", category) }
        }
    }

    /**
     * Throws if the arguments hold no TalkTopCategory under KEY_CATEGORY.
     */
    private val category: TalkTopCategory by lazy {
        (arguments?.getSerializable("KEY_CATEGORY") as? TalkTopCategory)!!
    }

    @LayoutRes
    override val layoutId = R.layout.fr_fortune_list

    val viewModel: TalkCategoryViewModel by viewModels()

    override fun createControllerConfig() = viewModel

    private lateinit var bind: RefreshListBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BindingInflater.bind<RefreshListBinding>(this, view)?.let {
            this.bind = it
            // 设置下拉刷新指示器的位置
            // Once a view: each call adds the start offset to the end offset set last.
            it.refreshLayout.run { setProgressViewOffset(false, progressViewStartOffset, progressViewStartOffset + progressViewEndOffset) }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.selectedCategory.set(category)
    }

    override fun onResume() {
        super.onResume()
        // The swipe handler records the refresh through TalkRefreshTracker before reloading.
        lifecycleHelper.swipeRefresh.onRefresh {
            TalkRefreshTracker.track()
            refresh()
        }
    }

    override fun observeEvents() {
        observeWithLifecycle(EventCategory.TALK_CATEGORY) {
            // Events for other category ids are ignored, and a null id never matches.
            isInvokeById((it as TalkCategoryEvent).value) {
                // 滚到顶部
                lifecycleHelper.recyclerView.scrollToPosition(0)
            }
        }
        // 用户资料更新后刷新数据
        observeCategories(EventCategory.USER_PROFILE_UPDATE) {
            refresh()
        }
    }

    private fun isInvokeById(categoryId: Long?, action: () -> Unit) {
        if (category.id == categoryId) action()
    }

    override fun bindStrategy(controller: MenuController, adapter: ListController, loadViewGroup: ViewSwitchController) {
        controller.apply {
            strategyOnlyLoadWhenInitRefresh {
                // The loader fetches the cards and passes the result to handleData before
                // returning it.
                requestAPI().also(::handleData)
            }
        }
    }

    private suspend fun requestAPI(): RvResult = RvResult(category.fetchCards().map(TopCard::toTypedItem), null)


    private fun handleData(result: RvResult) {
        updateEmptyState(result)
    }

    /**
     * Passes true to setLoading only when the first item's value is non-null and not a
     * LargeTalkBannersCard. An empty list or a list that starts with a banner passes false.
     */
    private fun updateEmptyState(result: RvResult) =
        result.list.firstOrNull().let { item ->
            bind.setLoading(item?.value.let { it != null && it !is LargeTalkBannersCard })
        }


    // -1：特殊首页；0：不带品类的首页
    private suspend fun TalkTopCategory.fetchCards() = when {
        id == -1L -> WelreNoDao.getSpecialHome()
        id == 0L -> WelreNoDao.getHome(null)
        else -> WelreNoDao.getHome(this)
    }
}
