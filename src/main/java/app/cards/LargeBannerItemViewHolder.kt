/*
 * Shows a single large banner. On tap it logs the top-banner tap event and opens the banner's
 * target through the scheme router.
 */
package app.cards

import android.view.ViewGroup
import analytics.Analytics
import analytics.AnalyticsEvent
import app.bo.SchemeRouter
import app.databinding.BannerBinding4
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.common.Banner
import jp.quatenex.linefortune.android.model.remote.common.LargeBanner

class LargeBannerItemViewHolder(parent: ViewGroup) : BaseViewHolder<LargeBanner, BannerBinding4>(BindingInflater.inflateForParent(parent, R.layout.vh_large_banner_item)) {

    override fun bindItem() {
        binding.setBanner(item)
        binding.setOnClick {
            Analytics.trackEvent(AnalyticsEvent.TALK_TAP_BANNER_TOP)
            (it as? Banner)?.let { banner ->
                SchemeRouter.openAnyUriString(context, banner.target)
            }
        }
        binding.executePendingBindings()
    }
}
