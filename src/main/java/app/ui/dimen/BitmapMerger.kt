/*
 * Crops bitmaps to a centered window, stitches bitmaps side by side into one ARGB_8888 bitmap, and
 * wraps bitmaps as drawables; combineBitmaps drops nulls before stitchBitmaps lays the rest out
 * left to right.
 */
package app.ui.dimen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.toolbox.StringResolver

/**
 * Crops around the center on each axis that meets its bound: a 300x100 bitmap with bounds 200x200
 * gives offset (50,0) and size 200x100. If neither axis reaches its bound, this same instance is
 * returned.
 */
fun Bitmap.cropToBounds(maxWidth: Int, maxHeight: Int): Bitmap {
    val width = width
    val height = height
    return when {
        width >= maxWidth || height >= maxHeight -> Bitmap.createBitmap(
            this,
            when { width > maxWidth -> ((width - maxWidth) / 2) else -> 0 },
            when { height > maxHeight -> ((height - maxHeight) / 2) else -> 0 },
            when { maxWidth >= width -> width else -> maxWidth },
            when { maxHeight >= height -> height else -> maxHeight }
        )
        else -> this
    }
}

fun combineBitmaps(
    bitmaps : Array<Bitmap?>,
    spacing: Point? = Point(),
    margin: Int? = spacing?.x
) : Bitmap? {
    return stitchBitmaps(bitmaps.filterNotNull(), spacing, margin)
}

fun stitchBitmaps(parts: List<Bitmap>, spacing: Point?, margin: Int?): Bitmap? {
    if (parts.isEmpty())
        return null

    val widthWithoutOffset = parts.map {
        it.width
    }.sum()

    val classifications = parts.size
    // margin and spacing must be non-null here. Widths 40 and 60 with spacing (10,5) and margin 8
    // give 40+60+8+10 = 118: the margin once on the left, plus one gap between neighbours.
    val offsets = margin!! + ((classifications - 1) * spacing!!.x)
    val entryWidth = widthWithoutOffset + offsets
    val entryHeight = parts[0].height + spacing.y
    val bitmap = Bitmap.createBitmap(entryWidth, entryHeight, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)
    val paint = Paint()

    parts.indices.forEach { f->
        val offsetExtension = parts.take(f).map { it.width }.sum()
        // In that example the second part starts at 8+10+40 = 58; spacing.y serves as both the
        // extra height and the top offset of every part.
        val left = margin + spacing.x * (f % classifications) + offsetExtension
        canvas.drawBitmap(parts[f], left.toFloat(), spacing.y.toFloat(), paint)
    }

    return bitmap
}

fun Bitmap.toDrawable(): Drawable = BitmapDrawable(StringResolver.instance.resources(), this)

/** The same bitmap helpers called through the BitmapMerger name. */
object BitmapMerger {
    @JvmStatic fun merge(bitmaps: Array<Bitmap?>, spacing: Point? = Point(), margin: Int? = spacing?.x): Bitmap? = combineBitmaps(bitmaps, spacing, margin)
    @JvmStatic fun toDrawable(bitmap: Bitmap): Drawable = bitmap.toDrawable()
    @JvmStatic fun cropToBounds(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap = bitmap.cropToBounds(maxWidth, maxHeight)
}
