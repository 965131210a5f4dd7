/*
 * Binds a PagedRvModel to the follow list header and flushes it at once; the class is open, so
 * subclasses can reuse this layout and binding.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.BaseFollowHeaderBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.PagedRvModel

open class FortuneHeaderHolder(parent: ViewGroup) :
    BaseViewHolder<PagedRvModel<Any>, BaseFollowHeaderBinding>(
        BindingInflater.inflate(parent, R.layout.vh_follow_authentic_fortune_header)
    ) {
    override fun onBind() {
        binding.setPagedModel(item)
        binding.executePendingBindings()
    }
}
