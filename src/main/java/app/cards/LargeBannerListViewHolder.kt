package app.cards

import android.view.ViewGroup
import app.databinding.LargeBannerPagerBinding
import app.page.FeedItemType
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.ListCard
import jp.quatenex.linefortune.android.model.remote.common.LargeBanner
import kotlin.math.min

class LargeBannerListViewHolder(
    parent: ViewGroup,
    private val itemViewType: FeedItemType
) : BaseViewHolder<ListCard<LargeBanner>, LargeBannerPagerBinding>(
    BindingInflater.inflateForParent(
        parent,
        R.layout.vh_large_banner
    )
) {

    companion object {
        private const val MAX_BANNERS = 10
    }

    override fun bindItem() {
        // Shows at most the first ten banners. Using min keeps subList in range when fewer than
        // ten exist.
        binding.setBanners(item.subList(0, min(MAX_BANNERS, item.size)))
        binding.setPlacement(itemViewType)
        // Passes null when there is no host.
        binding.setBannerLifecycleOwner(host?.lifecycle)
        binding.executePendingBindings()
    }
}
