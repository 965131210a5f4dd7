/*
 * Chooses a history header kind from a list of purchases and turns that kind into its display
 * text, so callers first call toHistoryType on the purchases, then pass the result and a date to
 * title.
 */
package jp.quatenex.linefortune.android.model.card.zenbevia.detail

import app.ui.dimen.DateFormatter
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase
import app.toolbox.StringResolver

enum class HistoryType(val titleId: Int, val collapsed: Boolean) {
    UNKNOWN_TYPE(R.string.zenbevia_result_history_unknown, false),
    HISTORY_TYPE(R.string.menudetail_button_historywithdate, false),

    // These are used in regular items.
    HISTORY_REGULAR_COLLAPSED_TYPE(R.string.menudetail_button_history, true),
    HISTORY_REGULAR_EXPANDED_TYPE(R.string.menudetail_button_historywithdate, false);

    companion object {
        @JvmStatic
        @JvmOverloads
        fun title(type: HistoryType?, date: Long? = 0L): String {
            // The two dated kinds format the date into their string, the collapsed kind uses plain
            // text, and null or UNKNOWN_TYPE yield an empty string.
            return when (type) {
                HISTORY_TYPE, HISTORY_REGULAR_EXPANDED_TYPE -> {
                    // An explicit null date for a dated kind throws at date!!.
                    StringResolver.getFormattedString(type.titleId, DateFormatter.formatDate(date!!, R.string.dateformat_year_month_day))
                }
                HISTORY_REGULAR_COLLAPSED_TYPE -> StringResolver.getString(type.titleId)
                else -> ""
            }
        }

        @JvmStatic
        @JvmOverloads
        fun List<AuthenticItemPurchase>.toHistoryType(collapsed: Boolean = true): HistoryType {
            // One purchase gives HISTORY_TYPE, three with the default collapsed give
            // HISTORY_REGULAR_COLLAPSED_TYPE, and an empty list gives UNKNOWN_TYPE.
            return when {
                size == 1 -> HISTORY_TYPE
                size > 1 && collapsed -> HISTORY_REGULAR_COLLAPSED_TYPE
                size > 1 && !collapsed -> HISTORY_REGULAR_EXPANDED_TYPE
                else -> UNKNOWN_TYPE
            }
        }
    }
}
