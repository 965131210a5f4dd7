/*
 * Shows the reward row of a result and lets the user watch an ad to claim a bonus. bindItem stores
 * the result, wires the click and switches to the earned look if the reward is already earned. A
 * tap runs the ad dialog. On completion it requests the bonus with the stored item id and the
 * video token, opens the bonus dialog and then applies the earned look.
 */
package app.cards

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.AdPlacement
import app.dao.AuthenticFortuneDao
import app.databinding.AuthenticItemResultBinding3
import app.ui.dimen.BindingInflater
import app.util2.runOnDefault
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticRewardStatus
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult
import jp.quatenex.linefortune.android.page.ad.AdBo
import jp.quatenex.linefortune.android.page.bonus.CoinBonusDialogActivity

class ResultAuthenticRewardViewHolder(parent: ViewGroup) : BaseViewHolder<AuthenticItemResult, AuthenticItemResultBinding3>(
        BindingInflater.inflateForParent(parent, R.layout.vh_zenbevia_result_authentic_reward)) {

    /**
     * The ad callback reads this copy; if it is still null there, the callback returns and nothing
     * is claimed.
     */
    var result: AuthenticItemResult? = null
        private set

    override fun bindItem() {
        result = item
        binding.setResult(item)
        binding.setClickListener {
            getReward()
        }
        // Only the earned status changes views here; other statuses keep whatever the binding
        // sets.
        if (item.rewardStatus == AuthenticRewardStatus.EARNED) {
            showEarnedState()
        }
    }

    private fun getReward() {
        // viewContext must be an Activity, or this cast throws.
        AdBo.showAdInProgressDialog(viewContext as Activity, AdPlacement.FREE_RESULT) { videoViewCompletion ->
            val rewardResult = result ?: return@showAdInProgressDialog
            val bonus = AuthenticFortuneDao.receiveFreeFortuneAdBonus(rewardResult.itemId.toString(), videoViewCompletion.videoToken,
                videoViewCompletion.videoToken)
            CoinBonusDialogActivity.startActivityAndAwait(viewContext, bonus)
            runOnDefault {
                showEarnedState()
            }
        }
    }

    /**
     * Dims the subtitle to 40% opacity, hides the price, shows the title and icon, and disables
     * the container.
     */
    private fun showEarnedState() {
        binding.apply {
            subtitleView.alpha = 0.4f
            priceView.visibility = View.GONE
            titleView.visibility = View.VISIBLE
            iconView.visibility = View.VISIBLE
            container.isEnabled = false
        }
    }
}
