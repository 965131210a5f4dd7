package app.cards

import android.view.ViewGroup
import ads.AdBannerLoader
import adunits.AdUnit
import app.databinding.FrameBinding
import app.ext.getScreenWidthDp
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail
import app.ui.dimen.BindingInflater

/**
 * Inline adaptive banner row; the ad does not depend on the bound item.
 */
class AuthenticInlineAdViewHolder(
    parent: ViewGroup
) : BaseViewHolder<AuthenticItemDetail, FrameBinding>(
    BindingInflater.inflate(parent, R.layout.vh_authentic_inline_adaptive_admob_section)
) {
    /**
     * The ad is requested once when the holder is created, not on each bind.
     */
    init {
        AdBannerLoader.instance.loadInlineBanner(
            context,
            AdUnit.INLINE_ADAPTIVE_RESULT.unitId,
            binding.adContainer,
            getScreenWidthDp(context) - 36
        )
    }

    companion object
}
