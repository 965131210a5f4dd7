/*
 * Reserves space for the divider in getItemOffsets and paints it into that space in onDraw. Both
 * use hasDivider, so the offset and the drawing agree item by item. With no divider set, neither
 * reserves nor draws anything, and offsets are taken again only on a later layout pass.
 */
package app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] between the items of a linear list (below each item, or to its right when
 * horizontal); after the last item only when showLast is set.
 */
class ListDividerDecoration(
    context: Context,
    private val orientation: Int = LinearLayoutManager.VERTICAL,
    private val showLast: Boolean = false
) : RecyclerView.ItemDecoration() {

    var divider: Drawable? = null

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed or not yet bound has no adapter position, so it gets neither an
        // offset nor a divider.
        if (position == RecyclerView.NO_POSITION) return false
        // With 5 items, positions 0–3 get a divider and position 4 gets one only when showLast is
        // set. A null adapter counts as 0 items, so then only showLast qualifies.
        return showLast || position < (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        if (!hasDivider(view, parent)) return
        // The space equals the divider's intrinsic thickness, the same size onDraw paints.
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, d.intrinsicHeight)
        else outRect.set(0, 0, d.intrinsicWidth, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding translationY lets the divider follow an item while it animates. The
                // divider spans the list's width inside its padding.
                val top = child.bottom + Math.round(child.translationY)
                d.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + d.intrinsicHeight)
            } else {
                val left = child.right + Math.round(child.translationX)
                d.setBounds(left, parent.paddingTop, left + d.intrinsicWidth, parent.height - parent.paddingBottom)
            }
            d.draw(c)
        }
    }
}
