/*
 * Binds a talk item purchase to a history row; a tap marks it read, then routes a URL built from
 * the purchase id for a message channel, or the purchase's counseling room URL for any other
 * channel.
 */
package app.cards

import android.view.ViewGroup
import app.bo.SchemeRouter
import app.databinding.TalkItemPurchaseBinding
import app.toolbox.LiffUrlBuilder
import app.toolbox.StringResolver
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.talk.CounselingChannel
import jp.quatenex.linefortune.android.model.remote.talk.purchase.TalkItemPurchase

class TalkItemHistoryHolder(parent: ViewGroup) :
    BaseViewHolder<TalkItemPurchase, TalkItemPurchaseBinding>(
        BindingInflater.inflate(parent, R.layout.vh_talk_item_history)
    ) {

    private fun onCounselingDetail(purchase: TalkItemPurchase) {
        markRead(purchase)
        when (purchase.channel) {
            CounselingChannel.MESSAGE -> openCounselingMessage(purchase.id)
            else -> openCounselingUrl(purchase.counselingRoomURL)
        }
    }

    private fun openCounselingUrl(counselingUrl: String?) {
        // A null URL routes nothing, though the purchase is already marked read.
        counselingUrl?.let {
            SchemeRouter.routeUriString(viewContext, it)
        }
    }

    private fun openCounselingMessage(purchaseId: Long) {
        val url = LiffUrlBuilder.build(StringResolver.getFormattedString(
            R.string.talk_history_counseling_detail, purchaseId, purchaseId
        ))
        SchemeRouter.routeUriString(viewContext, url)
    }

    private fun markRead(purchase: TalkItemPurchase) {
        // Changes the passed object itself, rebinds it and notifies the binding before routing.
        purchase.userRead = true
        binding.setPurchase(purchase)
        binding.notifyPropertyChanged(16)
    }

    override fun onBind() {
        binding.setPurchase(item)
        // For example, with count 5, row 0 is selected and row 4 is free; with count 1, the only
        // row is both.
        binding.setSelected(adapterPosition == 0)
        binding.setFree((adapterPosition == count - 1))
        binding.setPurchaseHandler(::onCounselingDetail)
        binding.executePendingBindings()
    }
}
