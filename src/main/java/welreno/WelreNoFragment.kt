/*
 * Shows the talk fortune screen as a view pager of category pages whose tabs follow the pager,
 * backed by WelreNoViewModel. Swipes, TALK_CATEGORY events and category list updates all end in
 * the view model's selectCategory. onViewCreated must run before setupSearchButton and
 * onReselected, since both read binding, which it assigns.
 */
package welreno

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsPage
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
import viewstate.ViewHost

/**
 * トークの占い
 */
class WelreNoFragment : BaseViewFragment(), ViewHost{

    private val viewModel: WelreNoViewModel by viewModels()

    /**
     * Starts from the "categoryId" argument (0 when absent) and changes only on page swipes; each
     * categories emission reapplies it.
     */
    private var categoryId = 0L

    override val layoutId: Int
        get() = R.layout.fr_talk_fortune

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = arguments?.getLong("categoryId", 0) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BindingInflater.bind<MainTabsBinding>(this, view)?.run {
            setViewModel(this@WelreNoFragment.viewModel)
            setFragmentManager(childFragmentManager)
            setOnPageChange(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Each swipe stores the page's id, so a later category list emission keeps the
                    // page the user chose.
                    selectCategoryAt(position)
                }
            })
            // The category tabs follow the pager's pages (setFortuneCategoryTab only styles the tabs).
            tabLayout.setupWithViewPager(viewPager)
            header.guideButton.setOnClickListener(this@WelreNoFragment::onGuideClick)
            mainAppBar.bindTabType(this@WelreNoFragment, MissionType2.TALK_FORTUNE)
            binding = this
        }

        setupSearchButton()
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackPageView(AnalyticsPage.TALK)
        FortuneBo.refresh()
    }

    override fun onInitListener() {
        observeWithLifecycle(this, EventCategory.TALK_CATEGORY) {
            // Unlike a swipe, an id that arrives by event is not stored in categoryId.
            applyCategory((it as TalkCategoryEvent).value)
        }
    }

    fun onReselected() {
        if (isReady()) {
            // Does nothing until a category is selected; otherwise reposts its id, which the
            // TALK_CATEGORY listener above feeds back to selectCategory, and expands the app bar.
            viewModel.selectedCategoryFlow.value?.id?.apply {
                TalkCategoryEvent(this).post()
                binding.appBar.setExpanded(true)
            }
        }
    }

    private fun setupSearchButton() {
        binding.header.setOnTabSelected {
            Analytics.trackEvent(AnalyticsEvent.SEARCH_TALK)
            SearchActivity.start(requireContext(), tabType = it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Observers tied to the fragment survive stop and start, so clearing them first keeps one
        // observer per start instead of adding one more each time.
        viewModel.categories.removeObservers(this)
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
        // A page without an id falls back to 0, the all category.
        categoryId = viewModel.getCategoryId(position) ?: 0L
        viewModel.selectCategory(categoryId)
    }

    lateinit var binding: MainTabsBinding
}
