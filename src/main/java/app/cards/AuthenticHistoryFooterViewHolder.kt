package app.cards

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.TitleBinding
import app.ui.dimen.inflateForParent
import viewmodel.ExpertViewModel
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase

class AuthenticHistoryFooterViewHolder(parent: ViewGroup)
    : BaseViewHolder<List<AuthenticItemPurchase>, TitleBinding>(inflateForParent(parent, R.layout.vh_authentic_item_detail_history_footer)) {

    /**
     * The detail screen's own ExpertViewModel (the helper's model is another screen model), resolved
     * lazily on first use; null without a helper.
     */
    private val dataViewModel: ExpertViewModel? by lazy { controller?.let { ViewModelProvider(it.activity as FragmentActivity)[ExpertViewModel::class.java] } }

    init {
        // Set once at construction. The plain cast throws unless the activity is a
        // FragmentActivity.
        binding.lifecycleOwner = controller?.let { it.activity as FragmentActivity }
    }

    override fun bindItem() {
        binding.setTitleHandler(dataViewModel)
        binding.executePendingBindings()
    }
}
