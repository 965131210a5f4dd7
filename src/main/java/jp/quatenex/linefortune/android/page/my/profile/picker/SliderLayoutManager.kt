/*
 * Lays out a vertical wheel list and, each time scrolling stops, finds the visible row nearest the
 * list's middle, highlights it and passes its position to an ItemSelectedListener. The
 * RecyclerView it serves is handed in so the manager can measure it and search its children, and
 * scrollToCenter sets the starting row. BirthdayPickerDialog uses one per wheel and rebuilds
 * dependent wheels from the reported positions.
 */
package jp.quatenex.linefortune.android.page.my.profile.picker

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.toolbox.StringResolver.getColor
import app.ui.dimen.DimenUtil
import jp.quatenex.linefortune.android.R
import kotlin.math.abs

/**
 * recyclerView must be the list this manager is assigned to, since the search reads its height and
 * children.
 */
class SliderLayoutManager(
    private val context: Context,
    private var recyclerView: RecyclerView
): LinearLayoutManager(context) {

    private var itemSelectedListener: ItemSelectedListener? = null

    /**
     * Scrolls so the item sits at the start edge, shifted 8.6dp further up rather than flush.
     */
    fun scrollToCenter(position: Int) {
        scrollToPositionWithOffset(position, -DimenUtil.dpToPxFloat(8.6F).toInt())
    }

    fun setOnItemSelectedListener(itemSelectedListener: ItemSelectedListener?) {
        this.itemSelectedListener = itemSelectedListener
    }

    /**
     * Acts only when scrolling becomes idle, so snapping has settled before the selection is read.
     */
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {

            val recyclerViewCenterY = getRecyclerViewCenterY()
            var minDistance = recyclerView.height
            var position = -1
            // 現在選択されている Child の index を表します
            var currentActiveChildIndex = 0

            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                // Decorated bounds include any item decorations, unlike the raw child.top and
                // child.bottom used by the snap scroll listeners.
                val center = getDecoratedTop(child) + (getDecoratedBottom(child) - getDecoratedTop(child)) / 2
                val childCenterY = abs(center - recyclerViewCenterY)

                if (childCenterY < minDistance) {
                    // The position comes from the child's tag, which must hold an Int; if no row
                    // is nearer than the list height, -1 is reported.
                    position = child.tag as Int
                    minDistance = childCenterY
                    currentActiveChildIndex = i
                }
            }

            for (i in 0 until recyclerView.childCount) {
                val itemTextView = recyclerView.getChildAt(i).findViewById<TextView>(R.id.tv_item)
                if (i == currentActiveChildIndex) {
                    itemTextView.setTextColor(getColor(R.color.greyish_brown))
                } else {
                    itemTextView.setTextColor(getColor(R.color.gainsboro))
                }
            }

            itemSelectedListener?.onItemSelected(position)
        }
    }

    private fun getRecyclerViewCenterY(): Int {
        return (recyclerView.bottom - recyclerView.top) / 2
    }

    /**
     * Receives the settled row's position, or -1 when none was found.
     */
    interface ItemSelectedListener {
        fun onItemSelected(position: Int)
    }
}
