/*
 * Lets a CoordinatorLayout be a nested-scrolling child as well as a parent. Scrolls and flings
 * from its own nested children reach its behaviors and are also forwarded to an outer
 * nested-scrolling parent. Every NestedScrollingChild method delegates to one
 * NestedScrollingChildHelper bound to this view, so starting, dispatching and stopping share its
 * state. Each parent callback runs the CoordinatorLayout's own handling and dispatches the same
 * values upward. Start and fling results are combined with OR, and pre-scroll consumption is
 * summed.
 */
package jp.quatenex.linefortune.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import jp.quatenex.linefortune.android.R

/**
 * add NestedScroll Support feature for coordinatorLayout
 */
class NestedCoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.coordinatorLayoutStyle) : CoordinatorLayout(context, attrs, defStyleAttr), NestedScrollingChild {

    /**
     * This helper tracks the outer parent that this view is scrolling with. The start, dispatch
     * and stop calls below all use it.
     */
    private val childHelper = NestedScrollingChildHelper(this)

    init {
        // childHelper is declared above this init block, so it already exists when the overridden
        // setter runs.
        isNestedScrollingEnabled = true
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    }

    /**
     * The typed form carries the touch or non-touch scroll type to the helper. The typed parent
     * callbacks below use it. It is not an override because the class implements only
     * NestedScrollingChild.
     */
    fun dispatchNestedPreScrollForType(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    fun dispatchNestedScrollForType(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int): Boolean {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled();
    }

    /**
     * This overload forwards upward before the behaviors see the scroll, while the other
     * onNestedScroll overloads forward afterwards. The consumed array is passed only to super, so
     * nothing the outer parent uses is reported back.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        dispatchNestedScrollForType(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type)
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
    }

    override fun onStopNestedScroll(target: View, axes: Int) {
        super.onStopNestedScroll(target, axes)
        // The second argument received here is passed on unchanged as the type to stop.
        stopNestedScroll(axes)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        dispatchNestedScrollForType(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type)
    }

    /**
     * The behaviors consume first, into a scratch array. The outer parent is then offered the full
     * dx/dy, not the remainder, and the two amounts are added. Example: with dy=30, if the
     * behaviors take 10 and the outer parent takes 20, then consumed[1]=30.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        var parentConsumed = intArrayOf(0, 0)
        super.onNestedPreScroll(target, dx, dy, parentConsumed, type)

        var newConsumed = intArrayOf(0, 0)
        dispatchNestedPreScrollForType(dx, dy, newConsumed, null, type)
        consumed[0] = parentConsumed[0] + newConsumed[0]
        consumed[1] = parentConsumed[1] + newConsumed[1]
    }

    /**
     * Super runs first, so the behaviors are always asked. The outer scroll is always started,
     * because it sits on the left of the OR, and the child is accepted if either side takes it.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        val returnValue = super.onStartNestedScroll(child, target, axes, type)
        return startNestedScrollForType(axes, type) || returnValue
    }

    /**
     * The fling is always sent outward, and it counts as consumed if the behaviors or the outer
     * parent consumed it.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        val returnValue = super.onNestedFling(target, velocityX, velocityY, consumed)
        return dispatchNestedFling(velocityX, velocityY, consumed) || returnValue
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        val returnValue = super.onNestedPreFling(target, velocityX, velocityY)
        return dispatchNestedPreFling(velocityX, velocityY) || returnValue
    }

    /**
     * This legacy untyped callback uses the same consume-then-sum scheme as the typed overload
     * above.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        var parentConsumed = intArrayOf(0, 0);
        super.onNestedPreScroll(target, dx, dy, parentConsumed)

        var newConsumed = intArrayOf(0, 0)
        dispatchNestedPreScroll(dx, dy, newConsumed, null)
        consumed[0] = parentConsumed[0] + newConsumed[0]
        consumed[1] = parentConsumed[1] + newConsumed[1]
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    /**
     * In this legacy form too, the outer scroll is always started and either side's acceptance is
     * enough.
     */
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        val returnValue = super.onStartNestedScroll(child, target, nestedScrollAxes)
        return startNestedScroll(nestedScrollAxes) || returnValue
    }

    override fun onStopNestedScroll(target: View) {
        super.onStopNestedScroll(target)
        stopNestedScroll()
    }

    /**
     * This typed stop is called from onStopNestedScroll(target, axes). It is not an override of
     * the child interface.
     */
    fun stopNestedScroll(type: Int) {
        childHelper.stopNestedScroll(type)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.setNestedScrollingEnabled(enabled)
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    fun startNestedScrollForType(axes: Int, type: Int): Boolean {
        return childHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }
}
