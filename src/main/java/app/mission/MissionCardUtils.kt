/*
 * Chooses display text for a mission card from its type.
 */
package app.mission

import android.content.Context
import app.ui.dimen.DateFormatter
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.mission.MissionCard
import jp.quatenex.linefortune.android.model.remote.mission.MissionCardType

fun MissionCard.getCardTypeLabel(context: Context) = when (type) {
    // Only SPECIAL cards fill their date message with the end date, which is formatted with
    // mission_end_day.
    MissionCardType.SPECIAL -> context.getString(
        type.dateMessageResId,
        DateFormatter.formatDate(endAt, R.string.mission_end_day)
    )
    else -> context.getString(type.dateMessageResId)
}

/**
 * NOT_RECEIVED and DAILY cards each have their own completion message. Every other type shares the
 * all-missions message.
 */
fun MissionCard.getCompletedMessageRes() = when (type) {
    MissionCardType.NOT_RECEIVED -> R.string.mission_desc_completedreceived
    MissionCardType.DAILY -> R.string.mission_desc_completedtodaysmission
    else -> R.string.mission_desc_completedallmission
}
