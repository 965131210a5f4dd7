package app.fontscale

/** Converts a text size between sp and dp for one font scale. */
interface FontScale {
    fun toDp(sp: Float): Float
    fun toSp(dp: Float): Float
}

object FloatInterpolation {
    /**
     * Maps value from [inMin, inMax] onto [outMin, outMax] linearly; values outside the input range are
     * held at its ends. An empty input range gives outMin.
     */
    fun interpolate(outMin: Float, outMax: Float, inMin: Float, inMax: Float, value: Float): Float {
        if (inMax == inMin) return outMin
        val t = ((value - inMin) / (inMax - inMin)).coerceIn(0f, 1f)
        return outMin + (outMax - outMin) * t
    }
}
