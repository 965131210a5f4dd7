/*
 * Hands an AuthenticItemResult to the vh_result_empty binding and applies it; there is no click
 * handling or derived value.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.AuthenticItemResultBinding4
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult

class EmptyResultViewHolder(parent: ViewGroup) : BaseViewHolder<AuthenticItemResult, AuthenticItemResultBinding4>(
    parent.inflateForParent(R.layout.vh_result_empty)
) {
    /**
     * executePendingBindings applies the new variable at once rather than on the next frame, so a
     * recycled row never shows the previous result.
     */
    override fun bindItem() {
        with(binding) {
            setItemResult(item)
            executePendingBindings()
        }
    }
}
