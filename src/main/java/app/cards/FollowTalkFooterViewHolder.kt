/*
 * Footer row for a paged list that sets no values from its item, so binding only flushes the
 * layout's pending bindings.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.EmptyBinding3
import app.ui.dimen.forBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.PagedRvModel

class FollowTalkFooterViewHolder constructor(
    parent: ViewGroup
) : BaseViewHolder<PagedRvModel<Any>, EmptyBinding3>(
    parent.forBinding(R.layout.vh_follow_talk_fortune_footer)
) {

    override fun onBind() {
        binding.apply {
            executePendingBindings()
        }
    }
}
