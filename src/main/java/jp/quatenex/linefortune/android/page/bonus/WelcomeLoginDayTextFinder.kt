/*
 * Supplies the tv_login_day NumberTextView of a WelcomeLoginBonusStampView and runs findViewById
 * again each time it is invoked.
 */
package jp.quatenex.linefortune.android.page.bonus

import com.navercorp.clova.ecd.toolbox.widget.NumberTextView
import jp.quatenex.linefortune.android.R

internal class WelcomeLoginDayTextFinder(
    private val view: WelcomeLoginBonusStampView
) : () -> NumberTextView {

    override fun invoke() = view.findViewById<NumberTextView>(R.id.tv_login_day)
}
