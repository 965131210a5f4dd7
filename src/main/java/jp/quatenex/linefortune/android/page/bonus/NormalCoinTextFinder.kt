/*
 * Supplies the tv_coin NumberTextView of a NormalLoginBonusStampView and runs findViewById again
 * on every invocation.
 */
package jp.quatenex.linefortune.android.page.bonus

import com.navercorp.clova.ecd.toolbox.widget.NumberTextView
import jp.quatenex.linefortune.android.R

internal class NormalCoinTextFinder(
    private val view: NormalLoginBonusStampView
) : () -> NumberTextView {

    override fun invoke() = view.findViewById<NumberTextView>(R.id.tv_coin)
}
