/*
 * Shows an expert in a ranking row and lets a tap change its selection through the expertSource of
 * a FollowExpertRecommendationViewModel, when the holder's helper supplies one.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.AuthenticExpertBinding
import follow.FollowExpertRecommendationViewModel
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert

class ExpertRankingHolder(parent: ViewGroup) :
    BaseViewHolder<AuthenticExpert, AuthenticExpertBinding>(
        BindingInflater.inflate(parent, R.layout.vh_follow_authentic_fortune_expert_ranking)
    ) {

    private val parentViewModel by lazy {
        lifecycleHelper?.viewModel as? FollowExpertRecommendationViewModel
    }

    private val rankingHelper by lazy {
        parentViewModel?.expertSource
    }

    override fun onBind() {
        binding.setExpert(item)
        // False whenever no such view model or source is found.
        binding.setOnline(rankingHelper?.isSelected(item) ?: false)
        binding.setOnExpertClick(
            { expert: Any?, selected: Any? ->
                rankingHelper?.setSelected(expert as? AuthenticExpert, selected as? Boolean)
            })

        binding.executePendingBindings()
    }
}
