/*
 * Shows the history link card of an authentic item detail. The AuthenticItemDetail item is not
 * passed to the binding; the layout gets the activity-scoped ExpertViewModel instead, the same
 * instance that ViewModelProvider returns to anything else in that activity. The activity also
 * becomes the binding's lifecycle owner, so observable values can refresh the card.
 */
package app.cards

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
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
     * The detail screen's own ExpertViewModel (the list's helper holds the list's model), resolved once per holder.
     */
    private val detailViewModelLazy by lazy { lifecycleHelper?.let { ViewModelProvider(it.activity as FragmentActivity)[ExpertViewModel::class.java] } }

    init {
        binding.lifecycleOwner = lifecycleHelper?.let { it.activity as FragmentActivity }
    }

    /**
     * Returns the cached lazy value, so the provider lookup runs at most once per holder, and a
     * null result is cached too.
     */
    private fun getDetailViewModel(): ExpertViewModel? = detailViewModelLazy

    override fun bindItem() {
        with(binding) {
            setViewModel(getDetailViewModel())
            executePendingBindings()
        }
    }

}
