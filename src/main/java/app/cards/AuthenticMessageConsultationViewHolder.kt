package app.cards

import android.view.ViewGroup
import app.consultation.ui.MessageConsultationView
import app.databinding.ComposeHostBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.TargetScreen

class AuthenticMessageConsultationViewHolder(parent: ViewGroup): BaseViewHolder<TargetScreen, ComposeHostBinding>(
    parent.inflateForParent(R.layout.vh_compose_view),
    true
) {

    /**
     * Called only when the item changed, per BaseViewHolder.onBind. Each call replaces the Compose content with a
     * tree built from the current item.
     */
    override fun bindItem() {
        binding.composeView.setContent {
            MessageConsultationView(item)
        }
    }
}
