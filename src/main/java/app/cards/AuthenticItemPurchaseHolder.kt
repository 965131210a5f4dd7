/*
 * Binds a purchase to an item detail history row, giving the binding the purchase plus an
 * ExpertViewModel shared at activity scope. The lifecycle owner is set once at construction; each
 * bind pushes both values and then flushes them at once.
 */
package app.cards

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ItemPurchaseBinding
import viewmodel.ExpertViewModel
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase

class AuthenticItemPurchaseHolder(parent: ViewGroup) :
    BaseViewHolder<AuthenticItemPurchase, ItemPurchaseBinding>(
        BindingInflater.inflate(parent, R.layout.vh_authentic_item_detail_history)
    ) {

    /**
     * The detail screen's own ExpertViewModel (the list's helper holds the list's model), resolved
     * once, on first use; null without a helper.
     */
    private val viewModel by lazy {
        // Casting to FragmentActivity throws if the helper's activity is any other kind.
        lifecycleHelper?.let { ViewModelProvider(it.activity as FragmentActivity)[ExpertViewModel::class.java] }
    }

    init {
        binding.lifecycleOwner = lifecycleHelper?.let { it.activity as FragmentActivity }
    }

    override fun bindItem() {
        binding.setPurchase(item)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
    }
}
