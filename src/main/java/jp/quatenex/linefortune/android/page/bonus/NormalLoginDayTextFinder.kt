/*
 * Supplies the tv_login_day NumberTextView of a NormalLoginBonusStampView and runs findViewById
 * again each time it is invoked.
 */
package jp.quatenex.linefortune.android.page.bonus

import com.navercorp.clova.ecd.toolbox.widget.NumberTextView
import jp.quatenex.linefortune.android.R

internal class NormalLoginDayTextFinder(
    private val view: NormalLoginBonusStampView
) : () -> NumberTextView {

    override fun invoke() = view.findViewById<NumberTextView>(R.id.tv_login_day)
}
