package zodiac

import jp.quatenex.linefortune.android.model.remote.my.ZodiacType
import org.threeten.bp.LocalDate

/** The zodiac sign of a birthday (western zodiac, by the day each sign begins), for profile icons and labels. */
object ProfileIconResolver {

    /** Month and day on which each sign begins, in calendar order from Capricorn's end. */
    private val starts = listOf(
        Triple(1, 20, ZodiacType.AQUARIUS), Triple(2, 19, ZodiacType.PISCES), Triple(3, 21, ZodiacType.ARIES),
        Triple(4, 20, ZodiacType.TAURUS), Triple(5, 21, ZodiacType.GEMINI), Triple(6, 22, ZodiacType.CANCER),
        Triple(7, 23, ZodiacType.LEO), Triple(8, 23, ZodiacType.VIRGO), Triple(9, 23, ZodiacType.LIBRA),
        Triple(10, 24, ZodiacType.SCORPIO), Triple(11, 23, ZodiacType.SAGITTARIUS), Triple(12, 22, ZodiacType.CAPRICORN)
    )

    @JvmStatic
    fun resolveZodiacType(birthday: LocalDate): ZodiacType {
        val md = birthday.monthValue * 100 + birthday.dayOfMonth
        return starts.lastOrNull { it.first * 100 + it.second <= md }?.third ?: ZodiacType.CAPRICORN
    }
}
