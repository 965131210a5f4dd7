package app.cards

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.databinding.LinkBinding
import viewmodel.ExpertViewModel
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail

class AuthenticItemDetailHistoryViewHolder(parent: ViewGroup)
    : BaseViewHolder<AuthenticItemDetail, LinkBinding>(
    binding = inflateForParent(parent, R.layout.vh_authentic_item_detail_history_card)
) {

    /**
     * Reads expertLifecycleHelper, not lifecycleHelper, and is resolved once per holder.
     */
    private val detailViewModelLazy by lazy { (lifecycleHelper?.viewModel as? ExpertViewModel) }

    init {
        // The activity must be a FragmentActivity. Without a helper, no lifecycle owner is set.
        binding.lifecycleOwner = lifecycleHelper?.let { it.activity as FragmentActivity }
    }

    private fun getDetailViewModel(): ExpertViewModel? = detailViewModelLazy

    override fun bindItem() {
        with(binding) {
            setViewModel(getDetailViewModel())
            executePendingBindings()
        }
    }

}
