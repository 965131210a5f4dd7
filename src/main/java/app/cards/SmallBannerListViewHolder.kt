/*
 * Binds at most ten small banners to a list layout and hands the binding lifecycleHelper's
 * lifecycle owner, which may be null.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.SmallBannerListBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.common.SmallBanner
import app.ui.dimen.BindingInflater
import kotlin.math.min

class SmallBannerListViewHolder(
    parent: ViewGroup
) : BaseViewHolder<List<SmallBanner?>, SmallBannerListBinding>(
    BindingInflater.inflate(parent, R.layout.vh_small_banner)
) {
    override fun onBind() {
        // With 14 banners, items 0 to 9 are bound. With 3 banners, all three are bound.
        binding.setBanners(item.subList(0, min(MAX_BANNERS, item.size)))
        binding.lifecycleOwner = lifecycleHelper?.lifecycleOwner
        binding.executePendingBindings()
    }

    companion object {
        private const val MAX_BANNERS = 10
    }
}
