/*
 * Renders one TalkExpert in the ranking row and ties its expanded state to a shared selection held
 * by a FollowRecommendationViewModel on the controller.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.ExpertDetailBinding
import app.edit.Selectable
import app.ui.dimen.forBinding
import follow.FollowRecommendationViewModel
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert

class TalkExpertRankingViewHolder constructor(
    parent: ViewGroup
) : BaseViewHolder<TalkExpert, ExpertDetailBinding>(
    parent.forBinding(R.layout.vh_follow_talk_fortune_expert_ranking)
) {

    private val viewModel: FollowRecommendationViewModel? by lazy { controller?.viewModel as? FollowRecommendationViewModel }
    private val experts: Selectable<TalkExpert>? by lazy { viewModel?.welreNoItems }

    override fun onBind() {
        binding.apply {
            setExpert(item)
            // When there is no such view model, the selection can't be looked up and the row shows
            // collapsed.
            setExpanded(experts?.isSelected(item) ?: false)
            // Arguments that are not a TalkExpert or a Boolean reach setSelected as null.
            setClickHandler({ expert, selected ->
                experts?.setSelected(expert as? TalkExpert, selected as? Boolean)
            })
            executePendingBindings()
        }
    }
}
