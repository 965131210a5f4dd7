/*
 * Shows the collapsed purchase history of an authentic item detail. The row's
 * List<AuthenticItemPurchase> item is not read; the layout gets an ExpertViewModel scoped to the
 * hosting activity instead. In init the binding takes that activity as its lifecycle owner, so
 * observable data in the model can update the row. Without a lifecycle helper, both the owner and
 * the model stay null.
 */
package app.cards

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ContentBinding
import viewmodel.ExpertViewModel
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase

class AuthenticItemDetailHistoryCollapsedViewHolder(parent: ViewGroup)
    : BaseViewHolder<List<AuthenticItemPurchase>, ContentBinding>(
    binding = inflateForParent(parent, R.layout.vh_authentic_item_detail_history_collapsed)
) {

    /**
     * The detail screen's own ExpertViewModel (the helper's model is another screen model), resolved
     * once; null without a helper.
     */
    private val historyViewModelLazy by lazy { lifecycleHelper?.let { ViewModelProvider(it.activity as FragmentActivity)[ExpertViewModel::class.java] } }

    private fun getHistoryViewModel(): ExpertViewModel? = historyViewModelLazy

    init {
        // The helper's activity must be a FragmentActivity, or this cast throws while the holder
        // is being built.
        binding.lifecycleOwner = lifecycleHelper?.let { it.activity as FragmentActivity }
    }

    override fun bindItem() {
        with(binding) {
            setContent(getHistoryViewModel())
            executePendingBindings()
        }
    }

}
