/*
 * Binds a banner unit card to its row and flushes the binding at once, so the row shows the new
 * card before it is next drawn.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.BannerUnitBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.BannerUnitCard

class BannerUnitHolder(parent: ViewGroup) :
    BaseViewHolder<BannerUnitCard<Any>, BannerUnitBinding>(
        BindingInflater.inflate(parent, R.layout.vh_unit_banner)
    ) {
    override fun bindItem() {
        binding.setCard(item)
        binding.executePendingBindings()
    }


}
