/*
 * Binds a single-expert unit card to its row and flushes the binding at once, so the row shows
 * that card before it is next drawn.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.ExpertUnitBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticSingleExpertUnitCard

class SingleExpertUnitCardHolder(parent: ViewGroup) :
    BaseViewHolder<AuthenticSingleExpertUnitCard, ExpertUnitBinding>(
        BindingInflater.inflate(parent, R.layout.vh_unit_authentic_single_expert)
    ){

    override fun bindItem() {
        binding.setExpertUnit(item)
        binding.executePendingBindings()
    }
}
