package welreno

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsScreen
import app.bo.FortuneBo
import app.databinding.MainTabsBinding
import app.event.EventCategory
import app.event.TalkCategoryEvent
import eventbus.observeWithLifecycle
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.search.SearchActivity
import jp.quatenex.linefortune.android.page.web.CustomSimpleWebViewActivity
import viewstate.BaseViewFragment

/**
 * トークの占い
 */
class WelreNoFragment : BaseViewFragment(), ViewHost{

    private val viewModel: WelreNoViewModel by viewModels()

    /**
     * Category to select once the category list is loaded; 0 when the argument is absent, and
     * updated whenever the user swipes to another page.
     */
    private var categoryId = 0L

    override fun getLayoutId(): Int {
        return R.layout.fr_talk_fortune
    }

    override fun O0(savedInstanceState: Bundle?) {
        super.O0(savedInstanceState)
        categoryId = arguments?.getLong("categoryId", 0) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BindingInflater.bind<MainTabsBinding>(this, view)?.run {
            viewModel = this@WelreNoFragment.viewModel
            fragmentManager = childFragmentManager
            onPageChange = object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    selectCategoryAt(position)
                }
            }
            header.guideButton.setOnClickListener(this@WelreNoFragment::onGuideClick)
            mainAppBar.bindMission(this@WelreNoFragment, MissionType2.TALK_FORTUNE)
            binding = this
        }

        setupSearchButton()
    }

    override fun j1() {
        super.j1()
        Analytics.logScreen(AnalyticsScreen.TALK)
        FortuneBo.refresh()
    }

    override fun observeEvents() {
        // Events carry the target category id, so a post from anywhere (including onReselected)
        // switches the selected tab.
        observeWithLifecycle(this, EventCategory.TALK_CATEGORY) {
            applyCategory((it as TalkCategoryEvent).value)
        }
    }

    override fun onReselected() {
        // Reselection can arrive before the binding is assigned or after the view is gone; both
        // would fail on binding.
        if (isReady()) {
            viewModel.selectedCategory.value?.id?.apply {
                TalkCategoryEvent(this).post()
                // Expands the app bar so the reselected category's list is shown from the top.
                binding.appBar.setExpanded(true)
            }
        }
    }

    private fun setupSearchButton() {
        binding.header.setOnTabSelected {
            Analytics.logEvent(AnalyticsEvent.SEARCH_TALK)
            SearchActivity.start(requireContext(), tab = it)
        }
    }

    override fun onResume4() {
        super.onResume4()
        // Each new category list reselects the stored id, so the page picked before the reload is
        // kept.
        viewModel.categories.observe(this, {
            applyCategory(categoryId)
        })
    }

    private fun isReady(): Boolean {
        if (!isInitialized()) {
            return false
        }
        return view != null
    }

    private fun onGuideClick(view: View) {
        CustomSimpleWebViewActivity.start(requireContext(), getString(R.string.how_to_guide))
    }

    private fun applyCategory(categoryId: Long?) {
        viewModel.selectCategory(categoryId)
    }

    private fun selectCategoryAt(position: Int) {
        // A position with no category id falls back to 0.
        categoryId = viewModel.getCategoryIdAt(position) ?: 0L
        viewModel.selectCategory(categoryId)
    }

    lateinit var binding: MainTabsBinding
}
