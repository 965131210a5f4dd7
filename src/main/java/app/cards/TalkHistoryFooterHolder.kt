/*
 * Shows the fixed footer layout of the talk item history list; nothing comes from the Unit item,
 * so each bind only flushes the binding.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.ExpertFiveTextBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R

class TalkHistoryFooterHolder(parent: ViewGroup) :
    BaseViewHolder<Unit, ExpertFiveTextBinding>(
        BindingInflater.inflate(parent, R.layout.vh_talk_item_history_footer)
    ) {
    override fun onBind() {
        binding.executePendingBindings()
    }
}
