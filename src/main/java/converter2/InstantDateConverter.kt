/*
 * Converts an Instant to its calendar date in zoneId, taken from the system default when the
 * object initializes.
 */
package converter2

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import prefs.Converter

object InstantDateConverter : Converter<Instant, LocalDate> {
    // 사용자의 언어and지역설정을 기반으로 자동적으로 timezone을 셋팅
    private var zoneId: ZoneId = ZoneId.systemDefault()

    /**
     * Stores the date as midnight in zoneId, dropping any time of day.
     */
    override fun convertBack(birthDay: LocalDate): Instant = ZonedDateTime.of(birthDay, LocalTime.MIDNIGHT, zoneId).toInstant()

    override fun convert(instant: Instant): LocalDate = instant.atZone(zoneId).toLocalDate()
}
