/*
 * Shows an expert item's result text. It binds the result to its layout and applies the binding at
 * once, so the row is filled before it is drawn.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.AuthenticItemResultTextBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult

class PopularityAuthenticCardViewHolder(parent: ViewGroup) : BaseViewHolder<AuthenticItemResult, AuthenticItemResultTextBinding>(BindingInflater.inflateForParent(parent, R.layout.vh_popularity_authnentic_card)) {

    override fun bindItem() {
        binding.setItemResult(item)
        binding.executePendingBindings()
    }

}
