/*
 * Shows a talk expert in a recommendation row and opens that expert's talk profile on tap. Each
 * bind sets the expert, the optional presenter and a fresh click listener.
 */
package app.cards

import android.view.View
import android.view.ViewGroup
import app.databinding.TalkExpertBinding7
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import jp.quatenex.linefortune.android.page.talk.TalkDetailProfileActivity
import app.animation.FortuneModels
import app.animation.FortuneModels.TalkExpertPresenter

class RecommendationTalkItemHolder(parent: ViewGroup, private val expertSource: FortuneModels? = null) :
    BaseViewHolder<TalkExpert, TalkExpertBinding7>(
        BindingInflater.inflate(parent, R.layout.vh_recommendation_talk_item), true
    ) {

    companion object {
        private fun onProfileClick(binding: TalkExpertBinding7, holder: RecommendationTalkItemHolder, view: View) {
            // Reports with the presenter that onBind set on the binding, then opens the profile
            // for the holder's current item.
            ExpertSelectTracker.reportSelect(binding.viewModel)
            TalkDetailProfileActivity.start(holder.viewContext, holder.item)
        }

    }

    override fun onBind() {
        binding.setTalkExpert(item)
        // Null when no source was given or it is not a TalkExpertPresenter.
        binding.viewModel = expertSource as? TalkExpertPresenter
        binding.root.setOnClickListener { onProfileClick(binding, this, it) }
        binding.executePendingBindings()
    }
}
