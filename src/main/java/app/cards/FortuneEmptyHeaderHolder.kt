/*
 * Shows the fixed empty-header layout for a follow list; nothing is bound from the Unit item, so
 * each bind only flushes the binding.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.SimpleViewBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R

class FortuneEmptyHeaderHolder(parent: ViewGroup) :
    BaseViewHolder<Unit, SimpleViewBinding>(
        BindingInflater.inflate(parent, R.layout.vh_follow_authentic_fortune_empty_header)
    ) {
    override fun onBind() {
        binding.executePendingBindings()
    }
}
