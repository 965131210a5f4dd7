package app.cards

import android.view.ViewGroup
import app.consultation.ui.MessageConsultationContent
import app.databinding.ComposeHostBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.TargetScreen

class AuthenticMessageConsultationViewHolder(parent: ViewGroup): BaseViewHolder<TargetScreen, ComposeHostBinding>(
    parent.inflateForParent(R.layout.vh_compose_view),
    true
) {

    /**
     * This holder overrides update, not bindItem. Each call replaces the Compose content with a
     * tree built from the current item.
     */
    override fun update() {
        binding.composeView.setContent {
            MessageConsultationContent(item)
        }
    }
}
