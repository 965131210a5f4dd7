/*
 * Converts between sp and dp with two parallel lookup tables of equal, nonzero length. toDp reads
 * from fromSpValues to toDpValues, and toSp reads in the reverse direction. Both tables must be
 * sorted ascending, because the lookup uses a binary search. interpolate works on the absolute
 * value and puts the sign back afterwards. Equality and hashing compare the table contents, not
 * the array identities.
 */
package app.fontscale

import kotlin.math.abs
import kotlin.math.sign

class FontScaleConverter(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray
) : FontScale {

    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.size != 0) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun toDp(sp: Float): Float = interpolate(sp, fromSpValues, toDpValues)

    override fun toSp(dp: Float): Float = interpolate(dp, toDpValues, fromSpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int = 31 * fromSpValues.contentHashCode() + toDpValues.contentHashCode()

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSpValues.contentToString() +
                ", toDpValues=" + toDpValues.contentToString() +
                '}'
    }

    companion object {
        private fun interpolate(value: Float, fromValues: FloatArray, toValues: FloatArray): Float {
            val absValue = abs(value)
            val sign = sign(value)

            // With fromValues [8,10,20], looking up 15 gives -3. That means insertion point 2 and
            // fallbackIndex 1, so the bracket is (10→10, 20→30) when toValues is [8,10,30].
            val index = fromValues.binarySearch(absValue)

            val result = if (index >= 0) {
                // Value found at index
                toValues[index]
            } else {
                // insertion point is at -(index + 1)
                val fallbackIndex = -(index + 1) - 1
                // True only when the value is past the last entry. With the tables above, 40 gives
                // fallbackIndex 2, so the result is 40*(30/20)=60. The signed value is used here,
                // so -40 gives -60 without the final sign step.
                if (fallbackIndex >= fromValues.size - 1) {
                    // off the end of the known range, do a simple linear scale
                    val maxFromValue = fromValues[fromValues.size - 1]
                    val maxToValue = toValues[toValues.size - 1]
                    if (maxFromValue == 0f) {
                        // avoid divide by zero
                        return 0f
                    } else {
                        return value * (maxToValue / maxFromValue)
                    }
                }

                val fromMin: Float
                val fromMax: Float
                val toMin: Float
                val toMax: Float

                // Values below the first entry, such as 5, interpolate from (0,0) up to the first
                // pair.
                if (fallbackIndex == -1) {
                    // Below lowest range
                    fromMin = 0f
                    fromMax = fromValues[0]
                    toMin = 0f
                    toMax = toValues[0]
                } else {
                    fromMin = fromValues[fallbackIndex]
                    fromMax = fromValues[fallbackIndex + 1]
                    toMin = toValues[fallbackIndex]
                    toMax = toValues[fallbackIndex + 1]
                }

                // Interpolate
                FloatInterpolation.interpolate(toMin, toMax, fromMin, fromMax, absValue)
            }

            return sign * result
        }
    }
}
