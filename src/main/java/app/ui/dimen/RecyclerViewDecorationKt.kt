/*
 * Adds item decorations to a RecyclerView: per-item spacing with optional half-width items, and a
 * divider added only once.
 */
package app.ui.dimen

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ScreenMetrics
import app.widget.ListDividerDecoration

/**
 * add padding to the start and the end
 * */
fun RecyclerView.addItemSpacing(start: Int, end: Int, spacing: Int, mirror: Boolean? = false) {
   addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            val position = parent.getChildAdapterPosition(view)
            // Every item gets spacing on the right; the first also gets start on the left, and the
            // last gets end instead of spacing, so a lone item keeps spacing.
            outRect.right = spacing

            // first index, add padding to start
            if (position == 0)
                outRect.left = start
            // last index, add padding to end
            else if (position + 1 == parent.adapter?.itemCount)
                outRect.right = end

            if (mirror == true) {
                // Sizes each item to half the width left after the insets, e.g. width 1080 with
                // 16, 8 and 16 gives (1080 - 40) / 2 = 520.
                view.layoutParams.width = (ScreenMetrics.getWidth() - (start+spacing+end)) / 2
            }
        }
    })
}

/**
 * add decoration to the recyclerview, execute once
 * */
fun RecyclerView.addDividerDecoration(
    dividerDrawable: Drawable,
    orientation: Int = (layoutManager as? LinearLayoutManager)
        ?.orientation
        ?: LinearLayoutManager.VERTICAL,
    showLast : Boolean = false
) {
    // only execute once
    if (itemDecorationCount > 0 ) return

    ListDividerDecoration(context, orientation, showLast).apply {
        divider = dividerDrawable
    }.also { addItemDecoration(it) }
}
