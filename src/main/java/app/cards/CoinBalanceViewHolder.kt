/*
 * Binds a coin balance item to a card and wires its actions. The charge action goes to
 * CoinChargeClickListener, the earn action goes to earnFreeCoin, and the earn button's own click
 * listener opens the offerwall. onBind sets the binding variable and the listeners first. It then
 * runs executePendingBindings before the reward-status check, so pending binding work cannot run
 * later and overwrite the direct colour and enabled changes made to earnText. earnFreeCoin runs
 * its steps in a fixed order: rewarded ad, daily bonus claim, bonus dialog, then a
 * CoinPurchaseEvent post.
 */
package app.cards

import analytics.Analytics
import analytics.AnalyticsEvent
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.AdPlacement
import app.dao.MyDao
import app.databinding.CoinBalanceBinding
import app.event.CoinPurchaseEvent
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticRewardStatus
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinBalance
import jp.quatenex.linefortune.android.page.ad.AdBo
import jp.quatenex.linefortune.android.page.ad.FreeCoinActivity
import jp.quatenex.linefortune.android.page.bonus.CoinBonusDialogActivity

class CoinBalanceViewHolder(parent: ViewGroup) :
    BaseViewHolder<AuthenticCoinBalance, CoinBalanceBinding>(
        BindingInflater.inflateForParent(parent, R.layout.vh_coin_balance)
    ) {

    /**
     * Records the offerwall tap in analytics before FreeCoinActivity is started from the holder's
     * context.
     */
    private fun openOfferwall(view: View) {
        Analytics.trackEvent(AnalyticsEvent.COIN_TAP_OFFERWALL)
        FreeCoinActivity.start(viewContext)
    }

    override fun onBind() {
        binding.also { b ->
            b.setBalance(item)
            b.balanceCard.setOnChargeClick(CoinChargeClickListener::onChargeClick)
            b.balanceCard.setOnEarnClick(::earnFreeCoin)
            b.balanceCard.earnText.text = viewContext.getString(R.string.mycoin_button_movie, "1")

            b.balanceCard.earnButton.setOnClickListener { v ->
                openOfferwall(v)
            }

            b.executePendingBindings()
            // The daily ad reward has already been taken: grey out and disable the earn text.
            if (item.rewardStatus == AuthenticRewardStatus.EARNED) {
                b.balanceCard.earnText.also { textView ->
                    textView.setTextColor(textView.context.getColor(R.color.pinkish_grey))
                    textView.isEnabled = false
                }
            }
        }
    }

    // Shows a rewarded ad, then claims the daily ad bonus and shows it in a dialog.
    private fun earnFreeCoin(v: View) {
        // The view's context must be an Activity, or the cast throws. The ad result arrives as it
        // and is passed to receiveDailyAdBonus. CoinPurchaseEvent is posted only after
        // startActivityAndAwait returns.
        AdBo.showAdInProgressDialog(v.context as Activity, AdPlacement.COIN_HISTORY) {
            val bonus = MyDao.receiveDailyAdBonus(it)
            CoinBonusDialogActivity.startActivityAndAwait(this.viewContext, bonus)
            CoinPurchaseEvent.post()
        }
    }
}
