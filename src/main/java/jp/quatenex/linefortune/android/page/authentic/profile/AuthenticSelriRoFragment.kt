/*
 * A fragment that binds a tabbed profile layout, giving it the child fragment manager, a pager
 * adapter built from the view model, and a tab listener. The view model is shared with the host
 * activity, and every tab selection or reselection is reported to it by position. onViewCreated
 * fills the lateinit binding before calling onInitView, which reads that binding to set the pager
 * adapter.
 */
package jp.quatenex.linefortune.android.page.authentic.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.page.BaseStatefulFragment
import com.google.android.material.tabs.TabLayout
import selriro.AuthenticSelriRoViewModel
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import app.databinding.SelriRoBinding2

class AuthenticSelriRoFragment : BaseStatefulFragment() {
    override val layoutId: Int = R.layout.fr_authentic_expert_profile

    /**
     * Scoped to the host activity, so every fragment asking for this model in the same activity
     * gets the same instance; the fragment must be attached when it is first read.
     */
    private val viewModel: AuthenticSelriRoViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )
    private lateinit var binding: SelriRoBinding2
    private val onTabSelect: (TabLayout.Tab) -> Unit = { tab ->
        viewModel.selectTab(tab.position)
    }
    private val tabLayoutListener: TabLayout.OnTabSelectedListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = onTabSelect(tab)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Reselecting reports the same position again, so selectTab also runs on repeated
            // taps.
            override fun onTabReselected(tab: TabLayout.Tab) = onTabSelect(tab)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = BindingInflater.bind<SelriRoBinding2>(this, view)
        if (binding != null) {
            binding.apply {
                // The child fragment manager ties pager pages to this fragment's lifecycle, not
                // the activity's.
                setFragmentManager(childFragmentManager)
            }
            // Assigned before onInitView() runs, since that method reads binding.
            this.binding = binding
            binding.setOnTabSelected(tabLayoutListener)
        }
        onInitView()
    }

    override fun onInitView() {
        super.onInitView()
        binding.apply {
            // The view model itself is passed as the adapter source, so page content comes from
            // the shared model.
            setPagerAdapter(viewModel)
        }
    }
}
