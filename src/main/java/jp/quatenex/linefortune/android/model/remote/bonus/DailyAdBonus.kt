/*
 * Coin bonus whose title is resolved from the rewardpopup_title_complete string resource on every
 * access, never cached.
 */
package jp.quatenex.linefortune.android.model.remote.bonus

import androidx.annotation.StringRes

import jp.quatenex.linefortune.android.R

import app.toolbox.StringResolver

class DailyAdBonus : AbstractCoinBonus() {

    @StringRes
    val titleResId: Int = R.string.rewardpopup_title_complete

    override val title: String
        get() = StringResolver.getString(titleResId)
}
