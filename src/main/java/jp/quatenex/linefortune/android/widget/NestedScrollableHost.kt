package jp.quatenex.linefortune.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Wraps a scrollable child inside a ViewPager or ViewPager2 and tells the parents
 * whether they may intercept the touch events.
 * if we want keep the whole layer scrolling we can set canChildScrollHorizontalForce as true
 * when we do not scroll the whole layer we can set canChildScrollHorizontalForce as false
 * */
class NestedScrollableHost : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * When true, a drag along the pager's axis stays with this view even if the child cannot
     * scroll any further that way.
     */
    var canChildScrollHorizontalForce = false

    private var touchSlop = 0
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * This walks all ancestors, so a ViewPager2 that is not the direct parent is still found. It
     * is recomputed on every access.
     */
    private val parentViewPager2: ViewPager2?
        get() {
            var v = parent
            while (v != null && v !is ViewPager2) {
                v = v.parent
            }
            return v as? ViewPager2
        }

    private val parentViewPager: ViewPager?
        get() {
            var v = parent
            while (v != null && v !is ViewPager) {
                v = v.parent
            }
            return v as? ViewPager
        }

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null


    private val orientation: Int?
        get() {
            return when {
                parentViewPager2 != null -> parentViewPager2?.orientation
                // A ViewPager pages only horizontally.
                parentViewPager != null -> ViewPager2.ORIENTATION_HORIZONTAL
                else -> null
            }
        }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A finger moving by a positive delta scrolls the content the opposite way. A delta of 12
        // gives direction -1.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 match ViewPager2.ORIENTATION_HORIZONTAL and ORIENTATION_VERTICAL. Any other
            // value throws.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleTouchForParent(e: MotionEvent) {
        val orientation = orientation ?: return

        // If the child cannot scroll either way, interception is left to the pagers untouched.
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) return

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = e.x
                lastTouchY = e.y
                // Interception is blocked on down so no parent takes the gesture before its
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // The last touch position is set only on down, so these deltas measure from the
                // start of the gesture.
                val dx = e.x - lastTouchX
                val dy = e.y - lastTouchY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // movement along the pager's axis is counted at half its size
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                // For example, in a horizontal pager with a touch slop of 8, dx 20 and dy 8 give
                // 10 and 8. That passes the slop and counts as along the pager's axis.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is in same direction as the parent
                        val delta = if (isVpHorizontal) dx else dy
                        if (canChildScroll(orientation, delta) || canChildScrollHorizontalForce) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // if it can not scroll sent intercept sign to upper parent as well
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouchForParent(e)
        // This only steers the parents, and the return value is left to FrameLayout.
        return super.onInterceptTouchEvent(e)
    }

    companion object
}
