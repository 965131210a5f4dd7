/*
 * Base list screen for the daily fortune tabs. It wraps an activity-scoped selection view model in
 * its own list view model, supplies that as the list's controller config, and redraws all rows
 * whenever the selection changes.
 */
package daily.fortune

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.page.RefreshListFragment
import app.ui.dimen.BindingInflater
import app.databinding.ListLayoutBinding
import jp.quatenex.linefortune.android.R

abstract class DailyFortuneSubscriptionFragment : RefreshListFragment(){
    override val layoutId = R.layout.fr_daily_fortune_subscription

    // Shared with the hosting activity
    private val subscriptionViewModel by viewModels<DailyFortuneSelectedViewModel>(
        ownerProducer = { requireActivity() }
    )

    protected val listViewModel by viewModels<DailyFortuneViewModel>{
        DailyFortuneViewModelFactory(subscriptionViewModel)
    }

    override fun createControllerConfig() = listViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = BindingInflater.bind<ListLayoutBinding>(this, view)
        subscriptionViewModel.selectedItems.observe(viewLifecycleOwner){
            // Full refresh, since any visible row's selected state may have changed.
            getRvController().adapter.notifyDataSetChanged()
        }
    }
}
