/*
 * Lists the collage shapes and picks a default shape from the number of bitmaps given.
 */
package app.collage

import android.graphics.Bitmap

/** Strongly typed shape. */
enum class CollageType {
    UNKNOWN,
    DEFAULT,
    VERTICAL,
    HORIZONTAL,
    VERTICAL_LEFT_FULL,
    VERTICAL_RIGHT_FULL,
    HORIZONTAL_TOP_FULL,
    HORIZONTAL_BOTTOM_FULL,
    MATRIX,
    MATRIX_BFS;
    companion object {
        const val SUPPORTED_MATRIX_SIZE = 4
        
        /**
         * The count is capped at four, so five or more images still give MATRIX_BFS, and an empty
         * list gives UNKNOWN.
         */
        fun fromImageCount(list: List<Bitmap>): CollageType =
            when (list.take(SUPPORTED_MATRIX_SIZE).size) {
                1    -> DEFAULT
                2    -> VERTICAL
                3    -> VERTICAL_LEFT_FULL
                4    -> MATRIX_BFS
                else -> UNKNOWN
            }
    }
}
