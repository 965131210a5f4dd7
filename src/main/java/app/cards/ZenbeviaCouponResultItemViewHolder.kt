package app.cards

import android.view.ViewGroup
import app.databinding.AuthenticCouponBinding
import format.inflateBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemCoupon

class ZenbeviaCouponResultItemViewHolder(parent: ViewGroup) : BaseViewHolder<AuthenticItemCoupon, AuthenticCouponBinding>(parent.inflateBinding(R.layout.vh_zenbevia_coupon_result_item)) {

    /**
     * The coupon is applied at once, so the row draws this coupon before layout.
     */
    override fun bindItem() {
        binding.coupon = item
        binding.executePendingBindings()
    }
}
