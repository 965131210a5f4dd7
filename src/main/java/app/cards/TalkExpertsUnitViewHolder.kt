/*
 * Binds a TalkExpertsUnitCard with a new badge that shows while the card is flagged new and not
 * yet marked seen in AdManager. A tap hides the badge, records the card as seen, and opens the
 * unit's activity.
 */
package app.cards

import android.view.ViewGroup
import android.widget.ImageView
import app.bo.AdManager
import app.databinding.TalkExpertsBinding
import app.ui.dimen.inflateBinding
import util.ViewUtils
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.talk.TalkExpertsUnitCard
import jp.quatenex.linefortune.android.page.talk.TalkExpertsUnitActivity

class TalkExpertsUnitViewHolder(parent: ViewGroup)
    : BaseViewHolder<TalkExpertsUnitCard, TalkExpertsBinding>(parent.inflateBinding(R.layout.vh_unit_talk_experts)) {

    private fun goToExpertsUnit(card: TalkExpertsUnitCard) {
        ViewUtils.hideNewBadge(binding.root.findViewById<ImageView>(R.id.iv_new))
        AdManager.markSeen(card.id)
        TalkExpertsUnitActivity.start(viewContext, card)
    }

    override fun bindItem() {
        binding.setUnitCard(item)
        // Seen state is read only at bind time, so the tap hides the badge view directly and needs
        // no rebind.
        binding.setHasMore(item.isNew && !AdManager.isSeen(item.id))
        binding.setClickListener(::goToExpertsUnit)
        binding.executePendingBindings()
    }
}
