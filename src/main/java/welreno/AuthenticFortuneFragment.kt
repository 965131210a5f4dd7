package welreno

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import app.event.AuthenticCategoryEvent
import app.event.EventCategory
import com.google.android.material.tabs.TabLayout
import eventbus.observeEventType
import fortune.list.AuthenticCategoryAdapter
import jp.quatenex.linefortune.android.R
import viewstate.BaseViewFragment

/**
 * 占い tab of the main screen: one page of authentic fortune items per category, with the
 * category tabs above. The category to open comes as the "categoryId" argument or, once shown,
 * through [AuthenticCategoryEvent].
 */
class AuthenticFortuneFragment : BaseViewFragment(), ScrollToTopTarget {

    private val viewModel: AuthenticFortuneViewModel by activityViewModels()

    /** Category to select once the categories are loaded; 0 (all) when the argument is absent. */
    private var categoryId = 0L

    override val layoutId: Int
        get() = R.layout.fr_authentic_fortune

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = arguments?.getLong("categoryId", 0) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = view.findViewById<ViewPager>(R.id.authentic_view_pager)!!
        view.findViewById<TabLayout>(R.id.authentic_tab_layout)!!.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                categoryId = viewModel.getCategoryId(position) ?: 0L
                viewModel.selectCategory(categoryId)
            }
        })
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            viewPager.adapter = AuthenticCategoryAdapter.create(categories.authenticOnly)
                .createAdapter(childFragmentManager)
            applyCategory(categoryId)
        }
    }

    override fun onInitListener() {
        super.onInitListener()
        observeEventType(EventCategory.AUTHENTIC_CATEGORY, AuthenticCategoryEvent::class.java) {
            applyCategory(it.value)
        }
    }

    private fun applyCategory(id: Long?) {
        viewModel.selectCategory(id)
        view?.findViewById<ViewPager>(R.id.authentic_view_pager)?.currentItem = viewModel.getCategoryIndex(id)
    }

    override fun scrollToTop() {
        viewModel.submitScrollEvent()
    }
}
