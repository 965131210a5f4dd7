package app.ext

/**
 * Shortcut for conversion [Int] to [Float].
 */
fun Int.toFloat() : Float = toFloat()

/**
 * Checks for [Int] number is positive.
 */
fun Int.isPositive() : Boolean = this > 0

/**
 * Direct conversion.
 */
fun Float.toInt() : Int = toInt()
