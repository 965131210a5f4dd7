/*
 * Finds the coin icon ImageView inside a NormalLoginBonusStampView each time it is invoked, usable
 * as a lazy initializer.
 */
package jp.quatenex.linefortune.android.page.bonus

import android.widget.ImageView
import jp.quatenex.linefortune.android.R

internal class CoinIconLookup(
    private val view: NormalLoginBonusStampView
) : kotlin.jvm.functions.Function0<ImageView> {
    override fun invoke(): ImageView = view.findViewById(R.id.iv_coin_icon)
}
