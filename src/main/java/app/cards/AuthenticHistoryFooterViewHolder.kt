package app.cards

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.databinding.TitleBinding
import app.ui.dimen.inflateForParent
import viewmodel.ExpertViewModel
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase

class AuthenticHistoryFooterViewHolder(parent: ViewGroup)
    : BaseViewHolder<List<AuthenticItemPurchase>, TitleBinding>(inflateForParent(parent, R.layout.vh_authentic_item_detail_history_footer)) {

    /**
     * Resolved lazily on first use. It is null when the view model is not an ExpertViewModel,
     * which leaves titleHandler null.
     */
    private val dataViewModel: ExpertViewModel? by lazy { defaultController?.viewModel as? ExpertViewModel }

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
