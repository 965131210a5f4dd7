@file:JvmName("ZodiacTypeKt")

package jp.quatenex.linefortune.android.model.remote.my

/**
 * Takes a date packed as month * 100 + day, so March 21 is 321, and tests half-open ranges in
 * order, returning the first match.
 */
fun getZodiacType(day: Int): ZodiacType {
    // Examples: 321 gives ARIES, 1231 gives CAPRICORN through the 1222 to 1231 range, 115 gives
    // CAPRICORN through the 101 to 119 range, since that sign spans the year end, and 1301 gives
    // NOT.
    return if (321 <= day && day < 420) ZodiacType.ARIES          //牡羊座
    else if (420 <= day && day < 521) ZodiacType.TAURUS           //牡牛座
    else if (512 <= day && day < 622) ZodiacType.GEMINI           //双子座
    else if (622 <= day && day < 723) ZodiacType.CANCER           //蟹座
    else if (723 <= day && day < 823) ZodiacType.LEO              //獅子座
    else if (823 <= day && day < 923) ZodiacType.VIRGO            //乙女座
    else if (923 <= day && day < 1024) ZodiacType.LIBRA           //天秤座
    else if (1024 <= day && day < 1123) ZodiacType.SCORPIO         //蠍座
    else if (1123 <= day && day < 1222) ZodiacType.SAGITTARIUS    //射手座
    else if (1222 <= day && day < 1232) ZodiacType.CAPRICORN       //山羊座
    else if (101 <= day && day < 120) ZodiacType.CAPRICORN        //山羊座
    else if (120 <= day && day < 219) ZodiacType.AQUARIUS         //水瓶座
    else if (219 <= day && day < 321) ZodiacType.PISCES           //魚座
    else ZodiacType.NOT
}
