/*
 * Binds a simplified authentic item unit card to its row and flushes the binding at once, so the
 * row shows the new card before it is drawn.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.SimplifiedUnitCardBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.unit.SimplifiedAuthenticItemUnitCard

class SimplifiedUnitCardHolder(parent: ViewGroup) :
    BaseViewHolder<SimplifiedAuthenticItemUnitCard, SimplifiedUnitCardBinding>(
        BindingInflater.inflate(parent, R.layout.vh_unit_authentic_simplified_card)
    ) {
    override fun bindItem() {
        binding.setUnitCard(item)
        binding.executePendingBindings()
    }

}
