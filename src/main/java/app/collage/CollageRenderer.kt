/*
 * Draws the rows from buildLayout onto one square ARGB_8888 bitmap. renderCollage measures the
 * content first: horizontal types stack rows top to bottom, and other types turn each row into a
 * column. It then squares that size and passes the canvas to drawImages, which places each bitmap
 * by its row and slot index and stretches a lone image over two cells. Null entries count as zero
 * size and are not drawn.
 */
package app.collage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import app.ui.dimen.BitmapMerger
import kotlin.math.max
import kotlin.math.roundToInt

fun Pair<List<List<Bitmap?>>, CollageType>.renderCollage(offsetPx: Float?): Bitmap? {
    if (first.isEmpty()) return null

    // offsetPx is the gap between cells and must not be null here, or the !! throws.
    val size = if (second.isHorizontalLayout()) measureStacked(this, offsetPx!!)
    else                                          measureFlowed(this,  offsetPx!!)

    val totalSize   = squareSize(size)
    val tempBitmap  = Bitmap.createBitmap(totalSize.first, totalSize.second, Bitmap.Config.ARGB_8888)
    drawImages(this, Canvas(tempBitmap), offsetPx, second.isHorizontalLayout())
    return tempBitmap
}

/* ---------- private helpers ---------- */

private fun measureStacked(collageInfo: Pair<List<List<Bitmap?>>, CollageType>, offsetPixels: Float): Pair<Int, Int> {
    val layouts     = collageInfo.first
    // Width is the widest row: its bitmap widths plus one gap between each pair of neighbours.
    // Height adds each row's tallest bitmap plus the gaps between rows. For example, rows [100]
    // and [100,100] with a 10 px gap give 210 by 210.
    val rowWidths   = layouts.map { row -> row.sumOf { it?.width ?: 0 } + (row.size - 1) * offsetPixels }
    val maxRowWidth = rowWidths.maxOrNull() ?: 0f

    val colHeights  = layouts.map { row -> row.maxOfOrNull { it?.height ?: 0 } ?: 0 }
    val totalHeight = colHeights.sum() + (layouts.size - 1) * offsetPixels
    return maxRowWidth.roundToInt() to totalHeight.roundToInt()
}

private fun measureFlowed(collageInfo: Pair<List<List<Bitmap?>>, CollageType>, offsetPixels: Float): Pair<Int, Int> {
    val layouts     = collageInfo.first
    // These are the same sums with the axes swapped, because each row becomes a column. Two 100 px
    // images in separate rows with a 10 px gap give 210 wide by 100 high.
    val rowWidths   = layouts.map { row -> row.maxOfOrNull { it?.width ?: 0 } ?: 0 }
    val totalWidth  = rowWidths.sum() + (layouts.size - 1) * offsetPixels
    val colHeights  = layouts.map { row -> row.sumOf { it?.height ?: 0 } + (row.size - 1) * offsetPixels }
    val maxColHeight= colHeights.maxOrNull() ?: 0f
    return totalWidth.roundToInt() to maxColHeight.roundToInt()
}

private fun drawImages(
    collageInfo:   Pair<List<List<Bitmap?>>, CollageType>,
    canvas:         Canvas,
    offsetPixels:   Float,
    flipAxis:       Boolean
) {
    val layouts       = collageInfo.first
    val maxCol        = layouts.size
    val sameRowSizes  = layouts.all { it.size == layouts[0].size }
    val areSquaresOnly= layouts.all { it.size == 1 }                        // every row has 1 bmp
    // In a single-column layout other than DEFAULT every image spans two cells
    val stretchAll    = areSquaresOnly && collageInfo.second.isNonDefault()

    for (i in layouts.indices) {
        val colCount    = layouts[i].size
        // A lone image in a row of uneven rows spans two cells
        val mirrorImage = (!sameRowSizes && colCount == 1) || stretchAll

        for (j in layouts[i].indices) {
            val bitmap = layouts[i][j] ?: continue
            // With flipAxis, slot index j picks the column and row index i picks the line;
            // otherwise i picks the column. Positions use the current bitmap's own size, so cells
            // line up only when the bitmaps are the same size.
            val newI     = if (flipAxis) j % colCount else i % maxCol
            val newJ     = if (flipAxis) i % maxCol else j % colCount
            val baseLeft = newI * offsetPixels + newI * bitmap.width
            val baseTopnt= newJ * offsetPixels + newJ * bitmap.height
            val right    = baseLeft + bitmap.width
            val bottom   = baseTopnt + bitmap.height

            // handle overflow image in collage
            val widthThatGoesBelow = if (mirrorImage && !flipAxis) bitmap.height + offsetPixels else 0f
            val widthThatGoesToRight = if (mirrorImage && flipAxis) bitmap.width + offsetPixels else 0f
            val targetRect  = RectF(
                baseLeft,
                baseTopnt,
                right + widthThatGoesToRight,
                bottom + widthThatGoesBelow
            )

            // scaleImage gets the inverted flag. In column mode, a stretched 100x100 bitmap with a
            // 100x210 rect is therefore passed to cropToBounds as 50 by 210.
            val scaled      = scaleImage(bitmap, targetRect, mirrorImage, !flipAxis)
            canvas.drawBitmap(scaled, null, targetRect, null)
        }
    }
}


private fun scaleImage(bitmap: Bitmap, rect: RectF, mirrorImage: Boolean, flipAxis: Boolean): Bitmap {
    val width = if (mirrorImage && flipAxis) rect.width() / 2 else rect.width()
    val height = if (mirrorImage && !flipAxis) rect.height() / 2 else rect.height()
    return BitmapMerger.cropToBounds(bitmap, width.roundToInt(), height.roundToInt())
}

/**
 * The canvas side is the larger of the two measured sides, so (210, 100) becomes 210 by 210.
 */
private fun squareSize(totalSize: Pair<Int, Int>) =
    max(totalSize.first, totalSize.second)   .let { it to it }
