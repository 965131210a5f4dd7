/*
 * Binds one AuthenticExpertPromotion into the promotions item layout and has no click handling of
 * its own. AuthenticSelriRoViewHolder shows the same model in a different layout that does open a
 * screen.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.AuthenticExpertPromotionItemBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertPromotion

class ExpertPromotionItemViewHolder(parent: ViewGroup) : BaseViewHolder<AuthenticExpertPromotion, AuthenticExpertPromotionItemBinding>(
    parent.inflateForParent(R.layout.vh_unit_authentic_expert_promotions_item)
) {

    override fun bindItem() {
        with(binding) {
            setPromotion(item)
            executePendingBindings()
        }
    }
}
