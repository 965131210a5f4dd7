/*
 * Displays one AuthenticItemCoupon as a result item. bindItem passes the coupon to the generated
 * binding, and executePendingBindings applies it right away rather than on the next frame.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.AuthenticCouponBinding
import app.ui.dimen.inflateBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemCoupon

class ZenbeviaCouponResultItemViewHolder(parent: ViewGroup) : BaseViewHolder<AuthenticItemCoupon, AuthenticCouponBinding>(parent.inflateBinding(R.layout.vh_zenbevia_coupon_result_item)) {

    override fun bindItem() {
        binding.setCoupon(item)
        binding.executePendingBindings()
    }
}
