/*
 * Shows the fixed footer layout for a follow list; the PagedRvModel item is never handed to the
 * binding, which is only flushed on each bind.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.EmptyBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.PagedRvModel

class FortuneFooterHolder(parent: ViewGroup) :
    BaseViewHolder<PagedRvModel<Any>, EmptyBinding>(
        BindingInflater.inflate(parent, R.layout.vh_follow_authentic_fortune_footer)
    ) {
    override fun onBind() {
        binding.executePendingBindings()
    }
}
