/*
 * Shows one page of authentic fortunes at a time, and the layout's callback steps to the next
 * page.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.AuthenticFortuneListBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.PagedCard
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem

class AuthenticFortuneListViewHolder(parent: ViewGroup)
    : BaseViewHolder<List<AuthenticFortuneItem>, AuthenticFortuneListBinding>(inflateForParent(parent, R.layout.vh_recommendation_authentic)) {

    override fun onBind() {
        // If the bound list is not a PagedCard, nothing is bound.
        val card = item as? PagedCard<AuthenticFortuneItem> ?: return
        binding.setFortunes(card.currentPage)
        binding.setFortuneCallback {
            // Each callback call advances the card and rebinds with the page next() returns.
            binding.setFortunes(card.next())
        }
        binding.executePendingBindings()
    }
}
