/*
 * Supplies the av_received_badge Lottie animation view of a WelcomeLoginBonusStampView and
 * searches its view tree on every invocation.
 */
package jp.quatenex.linefortune.android.page.bonus

import com.airbnb.lottie.LottieAnimationView
import jp.quatenex.linefortune.android.R

internal class WelcomeReceivedBadgeFinder(
    private val view: WelcomeLoginBonusStampView
) : () -> LottieAnimationView {

    override fun invoke(): LottieAnimationView = view.findViewById(R.id.av_received_badge)
}
