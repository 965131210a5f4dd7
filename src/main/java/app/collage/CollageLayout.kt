/*
 * Turns a bitmap list and a chosen CollageType into the row lists that renderCollage draws, and
 * returns the type with them. Only the first four bitmaps are ever read.
 */
package app.collage

import android.graphics.Bitmap

/** Bitmaps → 2-D list of positions for one of our collage shapes. */
fun List<Bitmap>.buildLayout(
    type   : CollageType
): Pair<List<List<Bitmap>>, CollageType> {
    // Each shape reads fixed slots, so the list must hold as many bitmaps as the shape uses, e.g.
    // four for MATRIX; UNKNOWN gives no rows.
    val first4 = take(4)

    val layout: List<List<Bitmap>> = when (type) {
        CollageType.DEFAULT            -> listOf(listOf(first4[0]))
        CollageType.VERTICAL,
        CollageType.HORIZONTAL         -> listOf(
            listOf(first4[0]),
            listOf(first4[1])
        )
        CollageType.HORIZONTAL_TOP_FULL,
        CollageType.VERTICAL_LEFT_FULL -> listOf(
            listOf(first4[0]),
            listOf(first4[1], first4[2])
        )
        CollageType.HORIZONTAL_BOTTOM_FULL,
        CollageType.VERTICAL_RIGHT_FULL -> listOf(
            listOf(first4[0], first4[1]),
            listOf(first4[2])
        )
        CollageType.MATRIX,
        CollageType.MATRIX_BFS         -> listOf(
            listOf(first4[0], first4[1]),
            listOf(first4[2], first4[3])
        )
        else                           -> emptyList()
    }
    return layout to type
}
