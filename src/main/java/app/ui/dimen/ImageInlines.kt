/*
 * Describes inline content as a sealed set of value types: images with an optional margin and
 * vertical alignment, and styled text runs. The companion factories are marked JvmStatic so Java
 * can call them as static methods, and they build these values from nullable parts.
 */
package app.ui.dimen

import android.graphics.Rect
import android.graphics.drawable.Drawable

sealed class ImageInlines {

    /**
     * The margin defaults to an empty Rect and align to null, so a bare drawable gets no offset
     * and no chosen alignment.
     */
    data class ImageParam(
        val drawable: Drawable?,
        val margin: Rect? = Rect(),
        val align: Int? = null,
    ) : ImageInlines() {
        /** The form callers write with the span's vertical alignment and no margin. */
        constructor(drawable: Drawable?, verticalAlignment: Int?) : this(drawable, Rect(), verticalAlignment)
    }

    /** An inline image given as its source and the span's vertical alignment, without margin. */
    data class Param(val source: Drawable?, val verticalAlignment: Int?) : ImageInlines()

    /**
     * Every field is nullable, so each style attribute can be left unset.
     */
    data class TextParam(
        val inlineText: String?,
        val normalText: String?,
        val color: Int?,
        val bold: Boolean?,
        val scale: Float?,
        val margin: Rect?,
        val size: Float?,
        val underLine: Boolean?,
    ) : ImageInlines()

    companion object {
        @JvmStatic
        fun createImageParam(
            drawable: Drawable?,
            left: Int?,
            top: Int?,
            right: Int?,
            bottom: Int?
        ): ImageParam {
            // Each null side becomes 0, so createImageParam(d, 4, null, 4, null) gives Rect(4, 0,
            // 4, 0), and align stays null.
            return ImageParam(
                drawable, Rect(left ?: 0, top ?: 0, right ?: 0, bottom ?: 0)
            )
        }

        @JvmStatic
        fun createTextParam(
            inlineText: String?,
            normalText: String?,
            color: Int?,
            bold: Boolean?,
            scale: Float?,
            margin: Rect?,
            size: Float?,
            underLine: Boolean?
        ): TextParam {
            return TextParam(
                inlineText,
                normalText,
                color,
                bold,
                scale,
                margin,
                size,
                underLine
            )
        }
    }
}
