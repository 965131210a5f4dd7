/*
 * Maps each of the four expert statuses to one drawable resource ID, held in resId.
 */
package jp.quatenex.linefortune.android.model.remote.talk

import jp.quatenex.linefortune.android.R

/**
 * 전문가 상담 상태
 */
enum class TalkExpertStatus(val resId: Int) {
    ONLINE(R.drawable.icon_status_p),
    OFFLINE(R.drawable.icon_status_g),
    ON_COUNSEL(R.drawable.icon_status_m),
    ONLY_MESSAGE(R.drawable.icon_status_b);
}
