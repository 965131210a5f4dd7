/*
 * Binds one row of a purchase history list, where edit mode and row selection live in a view model
 * reached through the lifecycle helper. onBind reads edit mode and this row's selection from that
 * view model, then hands the item, a selection callback and two navigation callbacks to the
 * binding. Position flags mark the first row as expanded and the last as free. The coupon tap
 * opens a detail screen and the rating change opens a result screen, each chosen by the purchase
 * type.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.AuthenticPurchaseBinding
import app.ui.dimen.BindingInflater
import app.ui.dimen.setConstraintBias
import app.ui.dimen.setLineCountListener
import valnovia.CouponViewModel
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemType
import jp.quatenex.linefortune.android.page.authentic.AuthenticHtmlItemDetailActivity
import jp.quatenex.linefortune.android.page.authentic.AuthenticHtmlItemResultActivity
import jp.quatenex.linefortune.android.page.zenbevia.detail.ZenbeviaDetailActivity
import jp.quatenex.linefortune.android.page.zenbevia.result.ZenbeviaResultActivity

class AuthenticItemHistoryViewHolder(parent: ViewGroup) : BaseViewHolder<AuthenticItemPurchase, AuthenticPurchaseBinding>(
    BindingInflater.inflateForParent(parent, R.layout.vh_authentic_item_history)) {

    /**
     * Lazy, so the cast runs on first use; it uses `as`, so a helper holding another view model
     * type throws. With no helper it is null, and onBind falls back to not selected and not in
     * edit mode.
     */
    private val viewModel: CouponViewModel? by lazy {
        lifecycleHelper?.let { it.viewModel as CouponViewModel }
    }

    /**
     * NATIVE purchases open the result screen by id, while HTML ones pass the whole purchase; null
     * and any other type do nothing.
     */
    private fun onResult(purchase: AuthenticItemPurchase?) {
        purchase ?: return

        when (purchase.type) {
            AuthenticItemType.NATIVE -> ZenbeviaResultActivity.startWithId(viewContext, purchase.id)
            AuthenticItemType.HTML -> AuthenticHtmlItemResultActivity.startForPurchase(viewContext, purchase)
            else -> {}
        }
    }

    private fun onDetail(purchase: AuthenticItemPurchase?) {
        purchase ?: return

        when (purchase.type) {
            AuthenticItemType.NATIVE -> ZenbeviaDetailActivity.startWithPurchase(viewContext, purchase)
            AuthenticItemType.HTML -> AuthenticHtmlItemDetailActivity.startFromPurchase(viewContext, purchase)
            else -> {}
        }
    }

    override fun onBind() {
        val inEditMode = viewModel?.isInEditMode() ?: false
        binding.setPurchase(item)

        // The callback's arguments are untyped; a value that is not a purchase or a Boolean
        // reaches setSelected as null.
        binding.setOnPurchaseClick(onPurchaseClick@{ click, checked ->
            viewModel?.setSelected(click as? AuthenticItemPurchase, checked as? Boolean)
        })
        binding.setSelected(viewModel?.isSelected(item) ?: false)
        binding.setPurchased(inEditMode)

        // A one-line title gets bias 0.5; two or more lines get bias 0.
        binding.titleText.setLineCountListener { lineCount ->
            val constraint = if (lineCount == 1) {
                0.5f
            } else {
                0f
            }
            binding.titleText.setConstraintBias(constraint)
        }

        // With a single row, position 0 is also count - 1, so that row is both expanded and free.
        binding.setExpanded(adapterPosition == 0)
        binding.setFree(adapterPosition == count - 1)

        binding.setOnCouponClick(this::onDetail)

        binding.setOnRatingChange(this::onResult)

        // Flushes the bindings now, so a recycled row shows this item's state before it is drawn.
        binding.executePendingBindings()
    }

}
