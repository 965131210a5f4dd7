/*
 * Parses stored strings to Int and back, passing null through; non-numeric text throws
 * NumberFormatException.
 */
package converter2

import prefs.Converter

object IntegerStringConverter : Converter<String?, Int?> {

    override fun convertBack(integer: Int?): String? = integer?.let { it.toString() }

    override fun convert(string: String?): Int? = string?.let { it.toInt() }
}
