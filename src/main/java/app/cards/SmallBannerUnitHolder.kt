/*
 * Binds a small banner card and routes a tap on it to a screen chosen by the card's target type.
 * The binding receives onBannerTarget as its callback and hands the card back when tapped.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.CardBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticSmallBannerUnitCard
import jp.quatenex.linefortune.android.model.card.authentic.unit.SmallBannerUnitCardTargetType
import jp.quatenex.linefortune.android.page.authentic.UnitAuthenticItemsActivity
import jp.quatenex.linefortune.android.page.authentic.UnitExpertItemsActivity

class SmallBannerUnitHolder(parent: ViewGroup) :
    BaseViewHolder<AuthenticSmallBannerUnitCard, CardBinding>(
        BindingInflater.inflate(parent, R.layout.vh_unit_authentic_small_banner)
    ) {

    private fun onBannerTarget(card: AuthenticSmallBannerUnitCard) {
        // For example, a card with targetType ITEM_CODE opens UnitAuthenticItemsActivity with
        // card.id; any other type than the two listed does nothing.
        when (card.targetType) {
            SmallBannerUnitCardTargetType.SERVICE_CODE -> {
                UnitExpertItemsActivity.startWithId(viewContext, card.id)
            }
            SmallBannerUnitCardTargetType.ITEM_CODE -> {
                UnitAuthenticItemsActivity.startById(
                    viewContext,
                    card.id
                )
            }
            else -> Unit
        }

    }

    override fun bindItem() {
        binding.setBannerCard(item)
        // A bound reference, so the callback acts through this holder's context.
        binding.setCallback(::onBannerTarget)
        binding.executePendingBindings()
    }
}
