/*
 * Judges whether an image's size exceeds fixed pixel limits; whether the policy applies at all is
 * read from FeatureFlags.
 */
package app.image2

import app.size.Dimension
import app.size.ImageInfo

internal class DimensionPolicy(logSink: LogSink) : SizePolicy {
    override fun isEnabled() = FeatureFlags.isEnabled(null)

    override fun isOversized(info: ImageInfo): Boolean {
        // A dimension that is not given in pixels counts as unbounded.
        val width = (info.width as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
        val height = (info.height as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
        // Both sides must exceed 100: 150×50 is not oversized, while 150 wide with a non-pixel
        // height is.
        return width > MAX_WIDTH_PX && height > MAX_HEIGHT_PX
    }

    companion object {
        private const val MAX_HEIGHT_PX = 100
        private const val MAX_WIDTH_PX = 100
    }
}
