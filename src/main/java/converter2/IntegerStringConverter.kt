package converter2

import prefs.Converter

object IntegerStringConverter : Converter<String?, Int?> {

    override fun encode(integer: Int?): String? = integer?.let { it.toString() }

    /**
     * A non-numeric string throws NumberFormatException; only null maps to null.
     */
    override fun decode(string: String?): Int? = string?.let { it.toInt() }
}
