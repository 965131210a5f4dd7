/*
 * Supplies the iv_stamp ImageView of a NormalLoginBonusStampView and searches the view tree on
 * every call.
 */
package jp.quatenex.linefortune.android.page.bonus

import android.widget.ImageView
import jp.quatenex.linefortune.android.R

internal class NormalStampImageFinder(
    private val view: NormalLoginBonusStampView
) : () -> ImageView {

    override fun invoke(): ImageView = view.findViewById(R.id.iv_stamp)
}
