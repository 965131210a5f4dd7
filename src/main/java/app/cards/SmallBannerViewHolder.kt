/*
 * Binds one SmallBanner and sends taps through SchemeRouter to the banner's target. The tap is
 * tracked with one of two events, depending on whether the target contains the offer-wall path.
 */
package app.cards

import android.view.ViewGroup
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.databinding.BannerBinding3
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.common.Banner
import jp.quatenex.linefortune.android.model.remote.common.SmallBanner
import app.bo.SchemeRouter
import app.ui.dimen.BindingInflater

class SmallBannerViewHolder(
    parent: ViewGroup
) : BaseViewHolder<SmallBanner, BannerBinding3>(
    BindingInflater.inflate(parent, R.layout.vh_small_banner_item)
) {
    override fun onBind() {
        binding.setBanner(item)
        binding.setClickListener { clicked ->
            (clicked as? Banner)?.let { banner ->
                if (isOfferWallBanner(banner)) {
                    AnalyticsTracker.track(AnalyticsEvent.AUTHENTIC_TAP_BANNER_UNDER)
                } else {
                    AnalyticsTracker.track(AnalyticsEvent.AUTHENTIC_TAP_BANNER_MIDDLE)
                }
                SchemeRouter.openAnyUriString(context, banner.target)
                // The explicit Unit becomes the result of let and so the listener's return value.
                Unit
            }
        }
        binding.executePendingBindings()
    }

    private fun isOfferWallBanner(banner: Banner): Boolean {
        return banner.target.contains(OFFER_WALL_PATTERN_STRING)
    }

    companion object {
        private const val OFFER_WALL_PATTERN_STRING = "ads/offer_wall"
    }
}
