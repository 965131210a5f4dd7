/*
 * Shows a purchase button for one AuthenticItemDetail by choosing child views inside the inflated
 * widget_item_purchase layout. Assigning itemDetail calls bindItemDetail, which picks a status
 * slot, a price slot and an icon slot by enum ordinal and fills in the price texts. The view
 * references are lazy, so they only resolve after init has inflated the layout. Tapping the
 * enabled group opens the profile setting screen with the current item, unless no item has been
 * assigned yet.
 */
package jp.quatenex.linefortune.android.page.authentic

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.navercorp.clova.ecd.toolbox.widget.NumberTextView
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemType
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemStatus
import jp.quatenex.linefortune.android.page.my.profile.ZenbeviaProfileSettingActivity
import logging.Logger
import app.ui.ViewSlots
import app.ui.dimen.strikeThrough
import android.view.LayoutInflater
import app.ui.view.setVisible
import kotlin.properties.Delegates

/**
 * 商品の状態・価格種別・アイコン種別に応じて表示を切り替える購入ボタン
 */
class AuthenticItemPurchaseButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Every assignment rebinds the views, even of an equal value. The initial empty value is never
     * bound, so the layout keeps its inflated defaults until the first assignment.
     */
    var itemDetail: AuthenticItemDetail by Delegates.observable(EMPTY_ITEM_DETAIL) { _, _, newValue ->
        bindItemDetail(newValue)
    }

    /**
     * The slot count follows the enum size and slots are addressed by ordinal, so adding or
     * reordering AuthenticItemStatus entries needs matching setView calls in init.
     */
    private val statusSwitch by lazy {
        ViewSlots(AuthenticItemStatus.entries.size, widgetRootViewGroup)
    }

    private val priceSwitch by lazy {
        ViewSlots(PriceType.entries.size, enabledViewGroup)
    }

    private val iconSwitch by lazy {
        ViewSlots(IconType.entries.size, iconViewGroup)
    }

    /**
     * These lookups only find their views after the inflate call in init, which is why init
     * inflates before touching any of them.
     */
    private val widgetRootViewGroup: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.widget_root)
    }

    private val enabledViewGroup: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.vg_enabled)
    }

    private val disabledViewGroup: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.vg_disabled)
    }

    private val iconViewGroup: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.vg_icon)
    }

    private val tarotViewGroup: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.vg_tarot)
    }

    private val freeViewGroup: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.vg_free)
    }

    private val paidViewGroup: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.vg_paid)
    }

    private val tarotImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_tarot)
    }

    private val couponImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_coupon)
    }

    private val htmlIconImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_html_icon)
    }

    private val priceTextView: NumberTextView by lazy {
        findViewById<NumberTextView>(R.id.tv_price)
    }

    private fun onPurchaseClicked() {
        // Ignores clicks that arrive before any item is assigned, comparing with == against the
        // shared empty sentinel.
        if (itemDetail == EMPTY_ITEM_DETAIL) {
            Logger.warn("item is not set.")
            return
        }
        openProfileSetting(itemDetail)
    }

    private fun openProfileSetting(detail: AuthenticItemDetail) {
        // Any exception from starting the activity is logged and swallowed, so a failed launch
        // leaves the button as it was.
        try {
            ZenbeviaProfileSettingActivity.start(context, detail)
        } catch (ex: Exception) {
            Logger.error(ex)
        }
    }

    private val priceBeforeDiscountTextView: NumberTextView by lazy {
        findViewById<NumberTextView>(R.id.tv_price_beforediscount)
    }

    init {
        // This attaches the layout to this FrameLayout. It must come first because every lazy view
        // lookup in the following lines depends on it.
        LayoutInflater.from(context).inflate(R.layout.widget_item_purchase, this, true) as ViewGroup

        statusSwitch.setView(AuthenticItemStatus.ENABLED.ordinal, enabledViewGroup)
        statusSwitch.setView(AuthenticItemStatus.DISABLED_NOT_OWNING_LIMITED_MENU.ordinal, disabledViewGroup)

        priceSwitch.setView(PriceType.TAROT.ordinal, tarotViewGroup)
        priceSwitch.setView(PriceType.FREE.ordinal, freeViewGroup)
        priceSwitch.setView(PriceType.PAID.ordinal, paidViewGroup)

        iconSwitch.setView(IconType.NONE.ordinal, null)
        iconSwitch.setView(IconType.TAROT.ordinal, tarotImageView)
        iconSwitch.setView(IconType.COUPON.ordinal, couponImageView)
        iconSwitch.setView(IconType.HTML.ordinal, htmlIconImageView)

        priceBeforeDiscountTextView.strikeThrough()

        // Only the enabled group gets a click listener here.
        enabledViewGroup.setOnClickListener {
            onPurchaseClicked()
        }
    }

    private fun bindItemDetail(detail: AuthenticItemDetail) {
        statusSwitch.selectView(detail.status.ordinal)
        priceSwitch.selectView(PriceType.fromDetail(detail).ordinal)
        priceTextView.setInt(detail.priceOrZero)
        // The original price is written even while hidden, so it is already current if a later
        // item has discounted set to true.
        priceBeforeDiscountTextView.setVisible(detail.discounted)
        priceBeforeDiscountTextView.setInt(detail.priceBeforeDiscounted)
        iconSwitch.selectView(IconType.fromDetail(detail).ordinal)
    }

    private enum class PriceType {
        TAROT,
        FREE,
        PAID;

        companion object {
            fun fromDetail(detail: AuthenticItemDetail): PriceType {
                // Tarot wins over the free/paid check, so a tarot item that is not free still maps
                // to TAROT. A non-tarot item maps to PAID unless isFree() is true.
                return when {
                    detail.tarot -> TAROT
                    else -> when {
                        !detail.isFree() -> PAID
                        else -> FREE
                    }
                }
            }
        }
    }

    private enum class IconType {
        NONE,
        TAROT,
        COUPON,
        HTML;

        companion object {

            fun fromDetail(detail: AuthenticItemDetail): IconType {
                // The first match wins: tarot, then coupon, then HTML type. For example, a tarot
                // item that also has a coupon shows the tarot icon, and an HTML item with a coupon
                // shows the coupon icon.
                return when {
                    detail.tarot -> TAROT
                    detail.hasCoupon -> COUPON
                    else -> when {
                        detail.type === AuthenticItemType.HTML -> HTML
                        else -> NONE
                    }
                }
            }
        }
    }

    companion object {
        /**
         * One sentinel shared by all buttons, marking that no item has been set.
         */
        private val EMPTY_ITEM_DETAIL = AuthenticItemDetail()
    }
}
