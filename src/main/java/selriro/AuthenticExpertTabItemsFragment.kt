/*
 * Shows one tab of an expert profile as a refreshable list. The profile and tab info come from the
 * fragment arguments and are read lazily. The list strategy uses requestAPI as its loader, which
 * fetches the tab's items through the DAO and wraps each one in a TypedItem whose feed type
 * depends on the tab type. An activity-scoped view model shares the selected category across tabs,
 * and this fragment scrolls to the top when its own category is chosen. putArguments must run
 * before profile or tabInfo is first read.
 */
package selriro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.ListProgressBindingBase
import app.page.FeedItemType
import app.page.RefreshListFragment
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.RvResult
import app.recyclerview.strategyOnlyLoadWhenInitRefresh
import app.ui.dimen.bindToFragment as binding
import app.dao.AuthenticFortuneDao
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRo
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRoTabInfo
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRoTabType
import app.paging.TypedItem
import viewstate.ViewSwitchController

class AuthenticExpertTabItemsFragment : RefreshListFragment() {

    override val layoutId = R.layout.fr_authentic_expert_tab_items

    /**
     * Throws NullPointerException on first access if the arguments lack an AuthenticSelriRo under
     * KEY_PROFILE, because the safe cast yields null and !! rejects it.
     */
    private val profile by lazy {
        (arguments?.getSerializable(KEY_PROFILE) as? AuthenticSelriRo)!!
    }

    private val tabInfo by lazy {
        (arguments?.getSerializable(KEY_CATEGORY) as? AuthenticSelriRoTabInfo)!!
    }

    /**
     * Scoped to the activity, so every fragment in that activity gets the same instance and the
     * same selectedCategory.
     */
    private val viewModel: AuthenticSelriRoViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // observeCategory is registered only when the binding lookup returns non-null.
        binding<ListProgressBindingBase>(view)?.apply {
            observeCategory()
        }
    }

    private fun observeCategory() {
        // Uses viewLifecycleOwner so the observer is removed when the view is destroyed and
        // registered again when onViewCreated runs for a new view.
        viewModel.selectedCategory.observe(viewLifecycleOwner) {
            // Scrolls to the top when this tab's category is selected
            if (tabInfo.category == it) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    ) {
        controller.strategyOnlyLoadWhenInitRefresh {
            requestAPI()
        }
    }

    private suspend fun requestAPI(): RvResult {
        val items = AuthenticFortuneDao.getExpertTabItems(
            profile = profile,
            tabInfo = tabInfo,
        )
        // Each fetched item is mapped through createItemModel, keeping the DAO's order.
        return RvResult(items.map(::createItemModel), null, false)
    }

    private fun createItemModel(item: AuthenticFortuneItem): TypedItem {
        // The when has no else branch, so adding a value to AuthenticSelriRoTabType stops this
        // from compiling until a branch is added.
        return when (tabInfo.type) {
            AuthenticSelriRoTabType.POPULAR_TAB -> TypedItem(
                FeedItemType.AUTHENTIC_EXPERT_PROFILE_POPULARITY_FORTUNE_ITEM,
                item
            )
            AuthenticSelriRoTabType.FREE_TAB -> TypedItem(
                FeedItemType.AUTHENTIC_EXPERT_PROFILE_FREE_FORTUNE_ITEM,
                item
            )
            AuthenticSelriRoTabType.CATEGORY_TAB -> TypedItem(
                FeedItemType.AUTHENTIC_EXPERT_PROFILE_FORTUNE_ITEM,
                item
            )
        }
    }

    companion object {
        private const val KEY_PROFILE = "KEY_PROFILE"
        private const val KEY_CATEGORY = "KEY_CATEGORY"

        /**
         * Replaces any existing arguments with a new Bundle holding both values.
         */
        fun AuthenticExpertTabItemsFragment.putArguments(
            profile: AuthenticSelriRo,
            selectedCategory: AuthenticSelriRoTabInfo,
        ) {
            arguments = Bundle().apply {
                putSerializable(KEY_PROFILE, profile)
                putSerializable(KEY_CATEGORY, selectedCategory)
            }
        }
    }
}
