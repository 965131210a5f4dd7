/*
 * Checks whether a timestamp falls on the current day through DateComparer.
 */
package app.ui.dimen

import bq.DateComparer
import java.util.Date

object DateChecker {
    fun isSameDayAsNow(timestamp:Long):Boolean = DateComparer.isSameDay(
        Date(), Date(timestamp)
    )
}
