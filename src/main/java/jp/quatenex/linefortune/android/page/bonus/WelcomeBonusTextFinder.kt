/*
 * Supplies the tv_bonus_text TextView of a WelcomeLoginBonusStampView and searches the view tree
 * on every call.
 */
package jp.quatenex.linefortune.android.page.bonus

import android.widget.TextView
import jp.quatenex.linefortune.android.R

internal class WelcomeBonusTextFinder(
    private val view: WelcomeLoginBonusStampView
) : () -> TextView {

    override fun invoke(): TextView = view.findViewById(R.id.tv_bonus_text)
}
