/*
 * Inflates the detail-section layout and binds one String item as its text, evaluating the
 * bindings at once so the row shows the value immediately.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.TextValueBinding
import app.ui.dimen.forBinding
import jp.quatenex.linefortune.android.R

class AuthenticItemDetailSectionViewHolder2 constructor(
    parent: ViewGroup
) : BaseViewHolder<String, TextValueBinding>(
    parent.forBinding(R.layout.vh_authentic_item_detail_section)
) {

    override fun bindItem() {
        binding.apply {
            setText(item)
            executePendingBindings()
        }
    }
}
