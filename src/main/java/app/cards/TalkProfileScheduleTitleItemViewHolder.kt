/*
 * Binds a SelectionModel into a schedule title row through the selection variable in onBind, then
 * flushes the binding so the row shows its data at once.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.SelectionBinding
import app.talk.profile.SelectionModel
import app.ui.dimen.inflateBinding
import jp.quatenex.linefortune.android.R

class TalkProfileScheduleTitleItemViewHolder(parent: ViewGroup) : BaseViewHolder<SelectionModel, SelectionBinding>(parent.inflateBinding(R.layout.vh_talk_profile_schedule_title_item)) {

    override fun onBind() {
        binding.setSelection(item)
        binding.executePendingBindings()
    }
}
