/*
 * Shows up to ten large banners in a pager and turns them automatically. autoScroll posts itself
 * again on the pager each time it runs, so it keeps turning until stopAutoScroll removes it.
 */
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
), BannerCardViewHolder {

    companion object {
        private const val MAX_BANNERS = 10
        private const val AUTO_SCROLL_INTERVAL_MS = 3000L
    }

    /** Moves to the next banner, back to the first after the last, and schedules the next turn. */
    private val autoScroll = object : Runnable {
        override fun run() {
            val pager = binding.bannerPager
            val count = pager.adapter?.itemCount ?: 0
            // Wraps around: with 3 banners, page 2 goes to page 0. With 0 or 1 banner it stays put
            // but keeps rescheduling.
            if (count > 1) pager.currentItem = (pager.currentItem + 1) % count
            pager.postDelayed(this, AUTO_SCROLL_INTERVAL_MS)
        }
    }

    override fun startAutoScroll() {
        // Clearing first keeps repeated starts from queuing two callbacks and doubling the speed.
        stopAutoScroll()
        binding.bannerPager.postDelayed(autoScroll, AUTO_SCROLL_INTERVAL_MS)
    }

    override fun stopAutoScroll() {
        binding.bannerPager.removeCallbacks(autoScroll)
    }

    override fun bindItem() {
        // With 14 banners only the first 10 are shown; an empty list binds empty.
        binding.setBanners(item.subList(0, min(MAX_BANNERS, item.size)))
        binding.setPlacement(itemViewType)
        binding.setBannerLifecycleOwner(lifecycleHelper?.lifecycleOwner)
        binding.executePendingBindings()
    }
}
