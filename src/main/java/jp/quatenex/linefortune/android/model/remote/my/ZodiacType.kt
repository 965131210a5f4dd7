/*
 * Enumerates the twelve zodiac signs plus NOT, each carrying a string resource and two drawable
 * resources, bImageId and sImageId. The signs are declared in calendar order from ARIES, so their
 * ordinals 1 to 12 line up with the drawable suffixes 01 to 12, and getZodiacType picks the entry.
 */
package jp.quatenex.linefortune.android.model.remote.my

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jp.quatenex.linefortune.android.R

@SuppressLint("SupportAnnotationUsage")
enum class ZodiacType(@StringRes val stringId: Int , @DrawableRes val bImageId: Int, @DrawableRes val sImageId: Int) {
    /**
     * NOT holds 0 for all three ids, which is not a valid Android resource id, so resolving them
     * would fail; getZodiacType returns it for values outside every range.
     */
    NOT(0, 0, 0),
    ARIES  (R.string.profile_desc_aries,   R.drawable.ic_zodiac_01, R.drawable.ic_zodiac_sml_01),
    TAURUS (R.string.profile_desc_taurus,   R.drawable.ic_zodiac_02, R.drawable.ic_zodiac_sml_02),
    GEMINI (R.string.profile_desc_gemini,   R.drawable.ic_zodiac_03, R.drawable.ic_zodiac_sml_03),
    CANCER (R.string.profile_desc_cancer,   R.drawable.ic_zodiac_04, R.drawable.ic_zodiac_sml_04),
    LEO (R.string.profile_desc_Leo,   R.drawable.ic_zodiac_05, R.drawable.ic_zodiac_sml_05),
    VIRGO (R.string.profile_desc_virgo,   R.drawable.ic_zodiac_06, R.drawable.ic_zodiac_sml_06),
    LIBRA (R.string.profile_desc_libra,   R.drawable.ic_zodiac_07, R.drawable.ic_zodiac_sml_07),
    SCORPIO (R.string.profile_desc_scorpio,   R.drawable.ic_zodiac_08, R.drawable.ic_zodiac_sml_08),
    SAGITTARIUS (R.string.profile_desc_sagittarius,   R.drawable.ic_zodiac_09, R.drawable.ic_zodiac_sml_09),
    CAPRICORN (R.string.profile_desc_capricorn,   R.drawable.ic_zodiac_10, R.drawable.ic_zodiac_sml_10),
    AQUARIUS (R.string.profile_desc_aquarius,   R.drawable.ic_zodiac_11, R.drawable.ic_zodiac_sml_11),
    PISCES (R.string.profile_desc_pisces,   R.drawable.ic_zodiac_12, R.drawable.ic_zodiac_sml_12)
}
