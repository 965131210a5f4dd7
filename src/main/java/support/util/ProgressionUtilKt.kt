package support.util

/**
 * Least non-negative x that satisfies the condition x = (a - b) mod m for the parameters a, b, m
 * Return value is in the range `0..m-1`
 */
private fun differenceModInt(a: Int, b: Int, m: Int) =
    modInt(modInt(a, m) - modInt(b, m), m)

/**
 * Least non-negative x that satisfies the condition x = (a - b) mod m for the parameters a, b, m
 * Return value is in the range `0L..m-1`
 */
private fun differenceModLong(a: Long, b: Long, m: Long) =
    modLong(modLong(a, m) - modLong(b, m), m)

fun getProgressionLastElementInt(start: Int, end: Int, step: Int): Int =
    when {
        // Steps back from end to the last value reachable from start. Example: start 1, end 9,
        // step 3 gives (0 - 1) mod 3 = 2, so 7.
        step > 0 -> if (start >= end) end else end - differenceModInt(end, start, step)
        // Mirror of the positive case; empty progressions return end unchanged.
        step < 0 -> if (start <= end) end else end + differenceModInt(start, end, -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }

fun getProgressionLastElementLong(start: Long, end: Long, step: Long): Long =
    when {
        step > 0 -> if (start >= end) end else end - differenceModLong(end, start, step)
        step < 0 -> if (start <= end) end else end + differenceModLong(start, end, -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }

/**
 * Remainder shifted into 0..y-1 for positive y, e.g. modInt(-7, 3) = -1 + 3 = 2.
 */
private fun modInt(x: Int, y: Int): Int {
    val result = x % y
    return if (result >= 0) result else result + y
}

private fun modLong(x: Long, y: Long): Long {
    val result = x % y
    return if (result >= 0) result else result + y
}
