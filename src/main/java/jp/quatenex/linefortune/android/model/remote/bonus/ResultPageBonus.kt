/*
 * Coin bonus resolving its title on each access from the same rewardpopup_title_complete resource
 * as DailyAdBonus.
 */
package jp.quatenex.linefortune.android.model.remote.bonus

import androidx.annotation.StringRes

import jp.quatenex.linefortune.android.R

import app.toolbox.StringResolver

class ResultPageBonus : AbstractCoinBonus() {

    @StringRes
    val titleResId: Int = R.string.rewardpopup_title_complete

    override val title: String
        get() = StringResolver.getString(titleResId)
}
