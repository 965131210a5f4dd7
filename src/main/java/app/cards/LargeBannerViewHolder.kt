/*
 * Binds a large banner item and opens the banner's target through SchemeRouter when it is tapped.
 */
package app.cards

import analytics.Analytics
import analytics.AnalyticsEvent
import android.view.ViewGroup
import app.bo.SchemeRouter
import app.databinding.BannerBinding4
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.common.Banner
import jp.quatenex.linefortune.android.model.remote.common.LargeBanner

class LargeBannerViewHolder(parent: ViewGroup) :
    BaseViewHolder<LargeBanner, BannerBinding4>(
        BindingInflater.inflateForParent(parent, R.layout.vh_large_banner_item)
    ) {
    override fun bindItem() {
        val b = binding
        b.setBanner(item)

        // The analytics event is logged on every tap. The target URI is opened only when the
        // clicked object is a Banner; otherwise the tap does nothing more.
        b.setOnClick {
            Analytics.trackEvent(AnalyticsEvent.AUTHENTIC_TAP_BANNER_TOP)
            (it as? Banner)?.let { banner ->
                SchemeRouter.openAnyUriString(viewContext, banner.target)
            }
        }
        b.executePendingBindings()
    }
}
