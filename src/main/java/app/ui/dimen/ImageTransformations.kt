/*
 * Rounds image corners, converting the radius from dp to pixels before building the shape
 * transform.
 */
package app.ui.dimen

import bo.b_2
import app.image.applyTransform
import k7.h_2
import app.ui.ScreenMetrics

fun h_2?.applyCornerShape(borderRadius: Int, type: b_2.b_3) : h_2 = applyTransform(
    b_2(ScreenMetrics.dpToPx(borderRadius), 0, type)
)

inline fun h_2?.applyTopCorner(borderRadius: Int) : h_2 = applyCornerShape(
    borderRadius, b_2.b_3.TOP
)
