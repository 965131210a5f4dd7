/*
 * An ImageSpan that draws its drawable centred on the midpoint of the line's glyph area instead of
 * on the baseline.
 */
package app.ui.dimen

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class VerticallyCenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {


    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val b: Drawable = getDrawable() as Drawable
        // The save and the restore in finally keep the translation from leaking into later drawing
        // on the same canvas.
        val save = canvas.save()
        try {
            val fm: Paint.FontMetricsInt = paint.fontMetricsInt

            // (y + descent) + (y + ascent) is twice the glyph midpoint. With y 100, ascent -30 and
            // descent 10, the sum is 180 and the midpoint 90. A drawable 40 high is then
            // translated to 70, spanning 70 to 110.
            val transY: Int = y + y + fm.descent + fm.ascent
            canvas.translate(x, (transY / 2 - b.bounds.bottom / 2).toFloat())
            b.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
    }
}
