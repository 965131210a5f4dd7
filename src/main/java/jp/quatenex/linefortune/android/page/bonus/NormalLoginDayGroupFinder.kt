/*
 * Supplies the vg_login_day ViewGroup of a NormalLoginBonusStampView and searches the view tree on
 * every call.
 */
package jp.quatenex.linefortune.android.page.bonus

import android.view.ViewGroup
import jp.quatenex.linefortune.android.R

internal class NormalLoginDayGroupFinder(
    private val view: NormalLoginBonusStampView
) : () -> ViewGroup {

    override fun invoke(): ViewGroup = view.findViewById(R.id.vg_login_day)
}
