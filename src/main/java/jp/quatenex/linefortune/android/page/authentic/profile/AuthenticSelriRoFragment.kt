package jp.quatenex.linefortune.android.page.authentic.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.page.BaseStatefulFragment
import com.google.android.material.tabs.TabLayout
import selriro.AuthenticSelriRoViewModel
import app.ui.dimen.BindingInflater
import ext.onSelected
import ext.viewBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.databinding.FrAuthenticSelriRoBinding

class AuthenticSelriRoFragment : BaseStatefulFragment() {
    override val layoutId: Int = R.layout.fr_authentic_expert_profile

    /**
     * Scoped to the activity so the tabs share state with other screens of the same activity.
     */
    private val viewModel: AuthenticSelriRoViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )
    private var binding: FrAuthenticSelriRoBinding by viewBinding(FrAuthenticSelriRoBinding::bind)
    private val onTabSelect: (TabLayout.Tab) -> Unit = { tab ->
        viewModel.selectTab(tab.position)
    }
    /**
     * Reselecting the current tab reports the same position again, so the view model hears every
     * tap, not just changes.
     */
    private val tabLayoutListener: TabLayout.OnTabSelectedListener =
        onSelected(onTabSelect, onReselected = onTabSelect)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = BindingInflater.bind<FrAuthenticSelriRoBinding>(this, view)
        if (binding != null) {
            binding.apply {
                fm(childFragmentManager)
            }
            // Assigned before setupViews() runs, since that method reads binding.
            this.binding = binding
            binding.onTabSelected(tabLayoutListener)
        }
        setupViews()
    }

    override fun onInitView() {
        super.onInitView()
        binding.apply {
            pagerAdapter(viewModel)
        }
    }
}
