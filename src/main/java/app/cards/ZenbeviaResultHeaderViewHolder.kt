/*
 * Binds one Prophecy into the result header layout through its prophecy variable, evaluating the
 * bindings immediately so the header reflects the item as soon as it is bound.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.ProphecyBinding2
import app.ui.dimen.forBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.Prophecy

class ZenbeviaResultHeaderViewHolder constructor(
    parent: ViewGroup
) : BaseViewHolder<Prophecy, ProphecyBinding2>(
    parent.forBinding(R.layout.vh_zenbevia_result_authentic_header)
) {

    override fun bindItem() {
        binding.apply {
            setProphecy(item)
            executePendingBindings()
        }
    }
}
