/*
 * Supplies the vg_stamp ViewGroup of a WelcomeLoginBonusStampView and searches the view tree on
 * every call.
 */
package jp.quatenex.linefortune.android.page.bonus

import android.view.ViewGroup
import jp.quatenex.linefortune.android.R

internal class WelcomeStampGroupFinder(
    private val view: WelcomeLoginBonusStampView
) : () -> ViewGroup {

    override fun invoke(): ViewGroup = view.findViewById(R.id.vg_stamp)
}
