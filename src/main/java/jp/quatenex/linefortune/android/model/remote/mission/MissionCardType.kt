/*
 * Lists the kinds of mission cards. Each kind pairs a string resource for its subtitle with one
 * for its date or deadline message.
 */
package jp.quatenex.linefortune.android.model.remote.mission

import androidx.annotation.StringRes
import jp.quatenex.linefortune.android.R

enum class MissionCardType(
    @StringRes val titleMessageResId: Int,
    @StringRes val dateMessageResId: Int,
) {
    WELCOME(R.string.mission_subtitle_welcome, R.string.mission_desc_canjoinanytime),
    SPECIAL(R.string.mission_subtitle_special, R.string.mission_desc_expirationdate),
    DAILY(R.string.mission_subtitle_daily, R.string.mission_desc_updateattwelve),
    /**
     * MissionCard.createNotReceived assigns this type, so it marks cards built locally rather than
     * received as data.
     */
    NOT_RECEIVED(R.string.mission_subtitle_notreceived, R.string.mission_desc_deadlineforreceiving),
}
