/*
 * Two-way conversion between A and B, used by PreferenceProperty.map to expose a stored value as
 * another type. DateMillisConverter turns epoch milliseconds into Date and back.
 */
package prefs

import java.util.Date

interface Converter<A, B> {
    fun  convert(value: A) : B
    fun convertBack(value: B) : A

    object DateMillisConverter : Converter<Long, Date> {
        override fun convert(value: Long) = this.fromMillis(value)

        override fun convertBack(value: Date) : Long = this.toMillis(value)

        fun toMillis(date: Date) : Long {
            return date.time
        }

        fun fromMillis(millis: Long) : Date {
            return Date(millis)
        }
    }
}
