/*
 * Shows one expert row. It binds the expert item and, when the source is an expert handler, binds
 * that handler as the row's state. On tap it logs that state and opens the expert's profile screen
 * with the expert's id.
 */
package app.cards

import android.view.ViewGroup
import app.animation.FortuneModels
import app.databinding.AuthenticExpertBinding5
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert
import jp.quatenex.linefortune.android.page.authentic.profile.AuthenticSelriRoActivity

class AuthenticExpertViewHolder(parent: ViewGroup, private val source: FortuneModels?) : BaseViewHolder<AuthenticExpert, AuthenticExpertBinding5>(BindingInflater.inflateForParent(parent, R.layout.vh_unit_authentic_expert), true) {

    override fun bindItem() {
        binding.setExpert(item)
        // Any other source, or null, binds null as the state.
        binding.setExpertState(source as? FortuneModels.ExpertHandler)
        binding.root.setOnClickListener {
            ExpertSelectTracker.track(binding.expertState)
            AuthenticSelriRoActivity.start(this.context, item.id)
        }
        binding.executePendingBindings()
    }
}
