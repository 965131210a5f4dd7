/*
 * Converts stored epoch milliseconds to Instant and back; writing drops any sub-millisecond part
 * of the Instant.
 */
package converter2

import org.threeten.bp.Instant
import prefs.Converter

object EpochMillisConverter : Converter<Long, Instant> {

    override fun convertBack(instant: Instant): Long = instant.toEpochMilli()
    override fun convert(epochMillis: Long): Instant = Instant.ofEpochMilli(epochMillis)
}
