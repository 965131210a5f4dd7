/*
 * Binds one prophecy section of a result to its layout and flushes the binding so the row shows it
 * at once.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.ProphecyBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.ProphecySection

class ProphecyViewHolder(parent: ViewGroup) : BaseViewHolder<ProphecySection, ProphecyBinding>(
    BindingInflater.inflateForParent(parent, R.layout.vh_zenbevia_result_item)) {

    override fun bindItem() {
        binding.setProphecy(item)
        binding.executePendingBindings()
    }

}
