/*
 * Footer row for the coin charge list that shows two legal-notice links and carries no data of its
 * own. The item type is Unit, so onBind does nothing. The click listeners are set once in init
 * because the content never varies, and each link opens its notice through LanBO with the view's
 * context.
 */
package app.cards

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.bo.LanBO
import app.recyclerview.RvViewHolder
import jp.quatenex.linefortune.android.R

class CoinChargeFooterViewHolder(parent: ViewGroup) :
    RvViewHolder<Unit>(parent, R.layout.vh_coin_charge_item_footer) {

    override fun onBind() {}

    init {
        val fundSettlementView = itemView.findViewById<TextView>(R.id.include_tv_fund_settlement_law)
        val commercialView = itemView.findViewById<TextView>(R.id.include_tv_specified_commercial_transaction_law)
        fundSettlementView.setOnClickListener(this::openFundSettlementLaw)
        commercialView.setOnClickListener(this::openCommercialTransactionLaw)
    }

    private fun openFundSettlementLaw(view: View) {
        LanBO.openFundSettlementLegalNotice(viewContext)
    }

    private fun openCommercialTransactionLaw(view: View) {
        LanBO.openSpecifiedCommercialTransactionNotice(viewContext)
    }
}
