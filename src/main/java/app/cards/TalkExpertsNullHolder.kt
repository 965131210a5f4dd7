/*
 * Shows the fixed layout for an empty list of talk experts; the MessageTalkExpertsNullCard item is
 * not bound, so each bind only flushes.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.TwoTextBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.talk.MessageTalkExpertsNullCard

class TalkExpertsNullHolder(parent: ViewGroup) :
    BaseViewHolder<MessageTalkExpertsNullCard, TwoTextBinding>(
        BindingInflater.inflate(parent, R.layout.vh_message_talk_experts_null)
    ) {

   override fun bindItem() {
        binding.executePendingBindings()
    }
}
