/*
 * Recommendation talk card on a result screen that binds an AuthenticItemResult to its layout.
 * Through BaseViewHolder it rebinds only when the item changes, so repeat onBind calls for the
 * same result do nothing.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.AuthenticResultBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult

class ResultTalkViewHolder(parent: ViewGroup) :
    BaseViewHolder<AuthenticItemResult, AuthenticResultBinding>(
        inflateForParent(parent, R.layout.vh_result_recommendation_talk)) {

    override fun bindItem() {
        binding.setResult(item)
        binding.executePendingBindings()
    }
}
