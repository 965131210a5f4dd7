/*
 * Hosts a Compose view in a RecyclerView row and sets the shared content on each bind. The Unit
 * item carries no data.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.ComposeHostBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R

/**
 * Shows the empty message of the talk expert list.
 */
class ComposeViewHolder(parent: ViewGroup)
    : BaseViewHolder<Unit, ComposeHostBinding>(
    inflateForParent(parent, R.layout.vh_compose_view),
    true
) {

    override fun onBind() {
        with(binding) {
            composeView.setContent(TalkExpertsEmptyComposables.emptyContent)
        }
    }
}
