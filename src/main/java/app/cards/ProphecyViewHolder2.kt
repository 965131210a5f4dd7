/*
 * Binds one Prophecy into its result section layout and applies the binding at once; there are no
 * listeners or derived values.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.ProphecyBinding3
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.Prophecy

class ProphecyViewHolder2(parent: ViewGroup): BaseViewHolder<Prophecy, ProphecyBinding3>(
    parent.inflateForParent(R.layout.vh_zenbevia_result_authentic_section)
) {
    override fun bindItem() {
        with(binding) {
            setProphecy(item)
            executePendingBindings()
        }
    }
}
