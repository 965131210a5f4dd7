/*
 * Shows a coin dialog whose content comes entirely from a Builder. Callers chain the Builder's
 * setters and call build, which passes the Builder to the private constructor. onCreate then runs
 * bindViews, which copies each Builder value into the layout's views. Taps on the cheapest-package
 * price or the free-coin link dismiss the dialog before acting.
 */
package app.widget

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ext.onClick
import android.text.style.ImageSpan
import app.ui.dimen.NumberFormatter
import app.ui.dimen.isNonZero
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinItem
import jp.quatenex.linefortune.android.page.ad.FreeCoinActivity

class CoinDialog private constructor(context: Context, builder: Builder) :
    BaseDialog<CoinDialog.Builder>(context, builder) {
    /**
     * Each view is looked up lazily on first access, which happens in bindViews after
     * super.onCreate has run.
     */
    private val coinView: TextView by lazy { findViewById(R.id.tv_coin) }
    private val haveView: TextView by lazy { findViewById(R.id.tv_coin_have) }
    private val balanceView: TextView by lazy { findViewById(R.id.tv_coin_balance) }
    private val freeView: TextView by lazy { findViewById(R.id.tv_coin_free) }
    private val minCoinLayout: ViewGroup by lazy { findViewById(R.id.cl_min_coin) }
    private val minCoinView: TextView by lazy { findViewById(R.id.tv_min_coin) }
    private val minPriceView: TextView by lazy { findViewById(R.id.tv_min_price) }
    private val missingCoinView: TextView by lazy { findViewById(R.id.tv_missing_coin) }
    private val discountedView: TextView by lazy { findViewById(R.id.include_tv_discounted) }

    override val layoutId: Int
        get() = R.layout.widget_coin_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindViews()
    }

    private fun bindViews() {
        coinView.text = builder.coinAmount
        haveView.visibility = builder.coinVisibility
        // The label and count are joined with one space, so a count of 120 shows as the label
        // followed by " 120".
        balanceView.text = context.getString(R.string.menudetailpopup_desc_currentcoincount) +
            " " +
            builder.currentCoinCount
        balanceView.visibility = builder.balanceVisibility
        freeView.visibility = builder.freeVisibility
        minCoinLayout.visibility = builder.minCoinVisibility
        discountedView.run {
            text = context.getString(
                R.string.coinstore_desc_includebonuscoin,
                builder.bonusCoin.toString()
            )
            // The bonus line is always filled in, but it is shown only when bonusCoin passes
            // isNonZero. A null bonus was already stored as 0 by setBonusCoin.
            visibility = if (builder.bonusCoin.isNonZero()) View.VISIBLE else View.GONE
        }

        // Runs only if setMinPackageCoin was called. Otherwise the price and coin views get no
        // text or click handler here, while minCoinLayout visibility is still set from
        // minCoinVisibility.
        builder.minPackageCoin?.let {
            minPriceView.run {
                text = NumberFormatter.formatPrice(
                    it.price,
                    context.getString(R.string.purchase_coin_paid_format)
                )
                // The dialog is dismissed first, then the optional callback runs. With no callback
                // set, the tap only closes the dialog.
                onClick {
                    dismiss()
                    builder.callback?.invoke()
                }
            }
            minCoinView.text = it.coin.toString()
        }

        // Dismisses, then opens FreeCoinActivity with the dialog's context.
        freeView.onClick {
            dismiss()
            FreeCoinActivity.start(context)
        }
        missingCoinView.setMissingCoinText(context)
    }

    private fun TextView.setMissingCoinText(context: Context) {
        // "$" の位置をコインアイコンに置き換える
        val coinIndicator = "$"
        // The missing count is formatted into the string resource, and the marker is searched for
        // in that result, not in the raw template.
        val missingText =
            context.getString(R.string.coin_dialog_missing_coin, builder.missingCoinCount.toString())
        val styledText = SpannableString(missingText)
        val coinIndicatorStart = missingText.indexOf(coinIndicator)
        // Text and visibility are applied only when the drawable resolves. Bounds are set to its
        // intrinsic size so ImageSpan has a size to measure and draw.
        ContextCompat.getDrawable(context, R.drawable.ic_coin)?.let { drawable ->
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // The span covers exactly one character. For example, with the marker at index 4 it
            // spans 4 to 5, replacing just that character with the icon.
            styledText.setSpan(
                ImageSpan(drawable),
                coinIndicatorStart,
                coinIndicatorStart + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = styledText
            visibility = builder.missingVisibility
        }
    }

    /**
     * 設定値を設定するためのビルダー。
     */
    class Builder : BaseDialogBuilder() {
        /**
         * Values have private setters, so only the chained setters below change them. Each setter
         * returns this Builder through apply.
         */
        var callback: (() -> Unit)? = null
            private set
        var coinAmount: String = ""
            private set
        /**
         * Every visibility defaults to GONE, so a section stays hidden unless its setter is
         * called.
         */
        var coinVisibility: Int = View.GONE
            private set
        var currentCoinCount: Int = 0
            private set
        var balanceVisibility = View.GONE
            private set
        var freeVisibility = View.GONE
            private set
        var minCoinVisibility = View.GONE
            private set
        var missingVisibility = View.GONE
            private set

        var missingCoinCount: Int = 0
            private set
        var bonusCoin: Int = 0
            private set

        var minPackageCoin: AuthenticCoinItem? = null
            private set

        fun setCoinVisibility(coinVisibility: Int) = apply { this.coinVisibility = coinVisibility }

        fun setMissingVisibility(missingVisibility: Int) = apply { this.missingVisibility = missingVisibility }

        fun setMissingCoinCount(missingCoinCount: Int) = apply { this.missingCoinCount = missingCoinCount }

        fun setMinPackageCoin(minPackageCoin: AuthenticCoinItem) = apply { this.minPackageCoin = minPackageCoin }

        fun setMinCoinVisibility(minCoinVisibility: Int) = apply { this.minCoinVisibility = minCoinVisibility }

        fun setFreeVisibility(freeVisibility: Int) = apply { this.freeVisibility = freeVisibility }

        fun setCallback(callback: () -> Unit) = apply { this.callback = callback }

        fun setCoinAmount(coinAmount: String) = apply { this.coinAmount = coinAmount }

        fun setCurrentCoinCount(currentCoinCount: Int) = apply { this.currentCoinCount = currentCoinCount }

        fun setBalanceVisibility(balanceVisibility: Int) = apply { this.balanceVisibility = balanceVisibility }

        fun setBonusCoin(bonusCoin: Int?) = apply {
            this.bonusCoin = bonusCoin ?: 0
        }

        /**
         * The only way to create a CoinDialog. The dialog keeps this Builder and reads it later in
         * bindViews.
         */
        override fun build(context: Context): CoinDialog {
            return CoinDialog(
                context,
                this
            )
        }
    }
}
