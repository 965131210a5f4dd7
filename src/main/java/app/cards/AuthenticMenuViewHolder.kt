/*
 * Binds one AuthenticItemResult through the layout's result variable.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.ResultItemBinding
import app.ui.dimen.forBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult

/**
 * Uses the include_zenbevia_result_authentic_menu layout as a standalone row bound to one
 * AuthenticItemResult.
 */
class AuthenticMenuViewHolder constructor(
    parent: ViewGroup
) : BaseViewHolder<AuthenticItemResult, ResultItemBinding>(
    parent.forBinding(R.layout.include_zenbevia_result_authentic_menu)
) {

    override fun bindItem() {
        binding.apply {
            // executePendingBindings applies the new result now rather than on the next frame, so
            // a recycled row does not briefly show the previous item's values.
            setResult(item)
            executePendingBindings()
        }
    }
}
