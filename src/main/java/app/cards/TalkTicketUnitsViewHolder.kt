/*
 * Hosts a Compose view inside the list; each bind replaces the ComposeView's content with a
 * TalkExpertFreeTicketHeader built from the bound ticket units.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.ComposeHostBinding
import app.talk.composable.TalkExpertFreeTicketHeader
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.talk.TalkTicketUnits

class TalkTicketUnitsViewHolder(parent: ViewGroup)
    : BaseViewHolder<TalkTicketUnits, ComposeHostBinding>(inflateForParent(parent, R.layout.vh_compose_view), true) {

    override fun onBind() {
        binding.composeView.setContent {
            TalkExpertFreeTicketHeader(item)
        }
    }
}
