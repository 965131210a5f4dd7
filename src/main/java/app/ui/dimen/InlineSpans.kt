package app.ui.dimen

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ReplacementSpan

/**
 * An inline drawable with a margin around it, aligned as DynamicDrawableSpan aligns (bottom or
 * baseline). An animatable drawable is started when animation is set.
 */
class CenteredImageSpan(
    private val drawable: Drawable,
    private val margin: Rect,
    val align: Int,
    private val animation: Boolean = false
) : DynamicDrawableSpan(align) {

    override fun getDrawable(): Drawable = drawable.apply {
        if (bounds.isEmpty) setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        if (animation) (this as? Animatable)?.start()
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        super.getSize(paint, text, start, end, fm) + margin.left + margin.right

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.save()
        canvas.translate(margin.left.toFloat(), (margin.top - margin.bottom).toFloat())
        super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        canvas.restore()
    }
}

/**
 * Inline text drawn with its own size (px), colour and optional underline, with a margin around
 * it; offsetY moves it down from the line's baseline.
 */
class StyledTextSpan(
    private val margin: Rect,
    private val size: Float,
    private val color: Int,
    private val offsetY: Int,
    private val underline: Boolean
) : ReplacementSpan() {

    private fun styled(paint: Paint) = Paint(paint).also {
        it.textSize = size
        it.color = color
        it.isUnderlineText = underline
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        margin.left + styled(paint).measureText(text, start, end).toInt() + margin.right

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.drawText(text, start, end, x + margin.left, (y + offsetY + margin.top - margin.bottom).toFloat(), styled(paint))
    }
}
