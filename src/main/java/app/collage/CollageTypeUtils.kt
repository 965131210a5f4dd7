/*
 * Classifies collage types; horizontal ones, including MATRIX_BFS but not MATRIX, make
 * renderCollage stack rows vertically.
 */
package app.collage

import java.util.EnumSet

fun CollageType.isHorizontalLayout(): Boolean {
  return EnumSet.of(
    CollageType.HORIZONTAL,
    CollageType.HORIZONTAL_TOP_FULL,
    CollageType.HORIZONTAL_BOTTOM_FULL,
    CollageType.MATRIX_BFS
  ).contains(this)
}

fun CollageType.isNonDefault(): Boolean = (this != CollageType.DEFAULT)
