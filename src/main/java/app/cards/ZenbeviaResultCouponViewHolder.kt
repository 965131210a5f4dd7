/*
 * Displays a whole list of AuthenticItemCoupon in one card. The list goes to the binding as is,
 * and executePendingBindings applies it right away rather than on the next frame.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.CouponListBinding
import app.ui.dimen.inflateBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemCoupon

class ZenbeviaResultCouponViewHolder(parent: ViewGroup) : BaseViewHolder<List<AuthenticItemCoupon>, CouponListBinding>(parent.inflateBinding(R.layout.vh_zenbevia_result_coupon)) {

    override fun bindItem() {
        binding.setCoupons(item)
        binding.executePendingBindings()
    }
}
