/*
 * Binds a MissionOverviewCard and drives its check animation. Callers use startCheckAnimation to
 * replay it from a reset state. When a play ends, the shared listener shows the loop view and
 * rewinds progress to zero.
 */
package app.cards

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import app.databinding.MissionOverviewBinding
import app.ui.dimen.inflateBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.home.MissionOverviewCard

class MissionOverviewViewHolder(parent: ViewGroup): BaseViewHolder<MissionOverviewCard, MissionOverviewBinding>(parent.inflateBinding(R.layout.vh_mission)) {

    /**
     * One listener instance per holder, so bindItem can remove it by reference before adding it
     * again.
     */
    private val checkEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            binding.missionView.avMissionCheckLoop.visibility = View.VISIBLE
            binding.missionView.checkAnimation.progress = 0f
        }
    }

    override fun bindItem() {
        binding.setMission(item)
        binding.executePendingBindings()
        // Removing before adding keeps a single registration when a recycled holder is bound many
        // times, so onAnimationEnd runs once per play.
        binding.missionView.checkAnimation.removeAnimatorListener(checkEndListener)
        binding.missionView.checkAnimation.addAnimatorListener(checkEndListener)
    }

    fun startCheckAnimation() {
        // The reset cancels any running play and hides the loop view, so each start begins at
        // progress 0.
        resetCheckAnimation()
        binding.missionView.checkAnimation.playAnimation()
    }

    fun resetCheckAnimation() {
        binding.missionView.checkAnimation.cancelAnimation()
        binding.missionView.checkAnimation.progress = 0f
        binding.missionView.avMissionCheckLoop.visibility = View.GONE
    }
}
