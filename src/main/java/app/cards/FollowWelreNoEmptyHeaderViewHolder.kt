/*
 * Header row with a Unit item: onBind sets no variables and only flushes pending bindings so the
 * inflated layout shows at once.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.FollowFortuneEmptyHeaderBinding
import app.ui.dimen.inflateBinding
import jp.quatenex.linefortune.android.R

class FollowWelreNoEmptyHeaderViewHolder(parent: ViewGroup) :
    BaseViewHolder<Unit, FollowFortuneEmptyHeaderBinding>(parent.inflateBinding(R.layout.vh_follow_talk_fortune_empty_header)) {

    override fun onBind() {
        binding.executePendingBindings()
    }
}
