/*
 * Requests an inline adaptive AdMob banner for the result ad unit into the binding's layout
 * container. The request is made from init, so it runs once per holder instance.
 */
package app.cards

import android.view.ViewGroup
import ads.AdBannerLoader
import app.ads.AdBannerUnit
import app.databinding.FrameBinding
import app.ext.getScreenWidthDp
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail
import app.ui.dimen.BindingInflater

class AuthenticInlineAdViewHolder(
    parent: ViewGroup
) : BaseViewHolder<AuthenticItemDetail, FrameBinding>(
    BindingInflater.inflate(parent, R.layout.vh_authentic_inline_adaptive_admob_section)
) {
    init {
        // The width is the screen width in dp minus 36, so a 360 dp screen asks for a 324 dp
        // banner.
        AdBannerLoader.loadInlineBanner(
            context,
            AdBannerUnit.INLINE_ADAPTIVE_RESULT.admobId,
            binding.layout,
            context.getScreenWidthDp() - 36
        )
    }

    companion object
}
