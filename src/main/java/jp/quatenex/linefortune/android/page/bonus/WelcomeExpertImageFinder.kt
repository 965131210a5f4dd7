/*
 * Supplies the iv_expert_profile_image ImageView of a WelcomeLoginBonusStampView and searches the
 * view tree on every call.
 */
package jp.quatenex.linefortune.android.page.bonus

import android.widget.ImageView
import jp.quatenex.linefortune.android.R

internal class WelcomeExpertImageFinder(
    private val view: WelcomeLoginBonusStampView
) : () -> ImageView {

    override fun invoke(): ImageView = view.findViewById(R.id.iv_expert_profile_image)
}
