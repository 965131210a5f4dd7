/*
 * Smooth scrolls use a LinearSmoothScroller whose time per pixel is multiplied by
 * scrollSpeedFactor, so values above 1 scroll slower and values below 1 scroll faster. Example: a
 * factor of 2 doubles the time per pixel, and 0.5 halves it. Each call builds a new scroller that
 * reads the field, so a changed factor applies to smooth scrolls started after the change.
 */
package jp.quatenex.linefortune.android.widget

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

class VariableScrollSpeedLinearLayoutManager : LinearLayoutManager {

    var scrollSpeedFactor: Float

    constructor(context: Context, scrollSpeedFactor: Float) : super(context) {

        this.scrollSpeedFactor = scrollSpeedFactor

    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // Direction lookup is delegated to this layout manager, so the scroller can head
                // toward a target that is not laid out yet.
                return this@VariableScrollSpeedLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
            }

            // scales the scroller's per-pixel value by the speed factor
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return super.calculateSpeedPerPixel(displayMetrics) * scrollSpeedFactor
            }
        }

        // The target must be set before startSmoothScroll, which begins scrolling toward it.
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
