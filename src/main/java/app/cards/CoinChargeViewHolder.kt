/*
 * Binds a coin pack row and starts its purchase. The click handler is attached once, when the
 * holder is created, and reads the bound item at tap time, so a recycled row charges whatever pack
 * it shows now. onBind sizes the container and shows or hides the free-coin label for that pack.
 */
package app.cards

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import analytics.Analytics
import analytics.AnalyticsEvent
import app.coin.CoinChargeNavigator
import app.databinding.CoinItemBinding
import util.ViewUtils
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinItem

class CoinChargeViewHolder(parent: ViewGroup) : BaseViewHolder<AuthenticCoinItem, CoinItemBinding>(parent, R.layout.vh_coin_charge_item, true) {

    companion object {
        const val ITEM_COUNT = 8
        /**
         * Maps a pack price to its tap event; a price with no entry, say 500, logs no
         * price-specific event.
         */
        private val PRICE_TO_CHARGE_TYPE = mapOf(
            320 to AnalyticsEvent.CHARGE_TAP_320YEN,
            650 to AnalyticsEvent.CHARGE_TAP_650YEN,
            800 to AnalyticsEvent.CHARGE_TAP_800YEN,
            1100 to AnalyticsEvent.CHARGE_TAP_1100YEN,
            1600 to AnalyticsEvent.CHARGE_TAP_1600YEN,
            3200 to AnalyticsEvent.CHARGE_TAP_3200YEN,
            6400 to AnalyticsEvent.CHARGE_TAP_6400YEN,
            15000 to AnalyticsEvent.CHARGE_TAP_15000YEN
        )
    }

    private val purchaseButton: TextView
            by lazy {
                itemView.findViewById<TextView>(R.id.btn_coin_purchase)
            }

    private val freeCoinText: TextView
            by lazy {
                itemView.findViewById<TextView>(R.id.include_tv_free_coin)
            }

    init {
        // Logs the price event, opens the charge flow, then logs the generic charge event, in that
        // order.
        ViewUtils.onClick(purchaseButton) { _ ->
            logChargeTap(item)
            startPurchase(item)
            Analytics.trackEvent(AnalyticsEvent.CHARGE)
        }
    }

    override fun onBind() {
        // Packs with free coins get the wider of the two widths.
        ViewUtils.setWidth(binding.container, getBackgroundWidth(item))
        ViewUtils.setVisible(freeCoinText, item.hasFreeCoin)
        binding.setCoinItem(item)
        binding.executePendingBindings()
    }

    private fun getBackgroundWidth(item: AuthenticCoinItem): Int {
        return if (item.hasFreeCoin) {
            91
        } else {
            79
        }
    }

    private fun startPurchase(item: AuthenticCoinItem) {
        // The holder's context must be an Activity; the cast throws otherwise.
        CoinChargeNavigator.openCharge(context as Activity, item)
    }

    // Logs the price-specific charge tap event, if the price has one
    private fun logChargeTap(item: AuthenticCoinItem) {
        PRICE_TO_CHARGE_TYPE[item.price]?.let {
            Analytics.trackEvent(it)
        }
    }
}
