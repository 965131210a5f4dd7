@file:JvmName("ConsultationStatusTexts")

package valnovia

import android.content.Context
import app.ui.dimen.formatDateRange

/**
 * Both date formats come from the HistoryDateLabel classified from the timestamps themselves,
 * not from the receiver status of getStatusText.
 */
private fun Context.buildDateText(
    startDate: Long,
    endDate: Long? = null
): String = startDate.formatDateRange(
    endDate,
    getString(startDate.classify().resStr),
    getString(startDate.classify(endDate).resStr)
)

// Date text shown for the status: response date, consultation period or cancel date.
fun ConsultationStatus.getStatusText(
    context: Context,
    consultDate: Long,
    responseDate: Long?,
    cancelDate: Long?
): String = when (this) {
    // With no response date the row shows an empty string rather than falling back to the
    // consultation date.
    ConsultationStatus.MESSAGE_ACTIVE -> responseDate?.let { context.buildDateText(it) } ?: ""
    ConsultationStatus.CALL_ACTIVE, ConsultationStatus.VIDEO_ACTIVE, ConsultationStatus.CHAT_ACTIVE ->
        context.buildDateText(consultDate, responseDate)

    ConsultationStatus.MESSAGE_WORKING -> context.buildDateText(consultDate)
    // Cancelled rows show only the cancel date, and nothing when it is null.
    ConsultationStatus.CALL_INACTIVE, ConsultationStatus.CHAT_INACTIVE,
    ConsultationStatus.VIDEO_INACTIVE, ConsultationStatus.MESSAGE_INACTIVE ->
        cancelDate?.let { context.buildDateText(it) } ?: ""

    else -> ""
}
