/*
 * Hands the app bar's drag momentum on to the scrolling content. When the finger lifts, it stops
 * the behavior's own fling and flings the last nested-scroll target with the finger's vertical
 * velocity, if that target is a NestedScrollView or RecyclerView. A VelocityTracker is created on
 * ACTION_DOWN in both touch paths, fed in onTouchEvent, and released on ACTION_CANCEL.
 * activePointerId chooses the pointer whose velocity is read. A content fling needs a target
 * recorded by onStartNestedScroll.
 */
package jp.quatenex.linefortune.android.widget

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

/**
 * make AppBarLayout can fling smoothly with child's fling motion
 * */
class SmoothAppBarBehavior : AppBarLayout.Behavior() {
    private var velocityTracker: VelocityTracker? = null
    private var activePointerId = 0
    /**
     * This stays null until the reflective lookup returns an OverScroller, and it is reused after
     * that. If no class up the chain declares the field, getDeclaredField throws
     * NoSuchFieldException.
     */
    private var flingScroller: OverScroller? = null
    private var nestedScrollTarget: View? = null

    private fun stopFlingScroller() {
        if (flingScroller == null) {
            // the private "scroller" field sits three superclasses up and is read by reflection
            val superClass = this.javaClass.superclass
            val superSuperClass = superClass?.superclass
            val targetClass = superSuperClass?.superclass
            val declaredField = targetClass?.getDeclaredField("scroller")
            declaredField?.isAccessible = true
            declaredField?.let {
                // The as? cast leaves the cache null for any other value, so the lookup runs again
                // on the next call.
                flingScroller = declaredField.get(this) as? OverScroller
            }
        }
        // forceFinished(true) halts a running app bar fling so that it does not run alongside the
        // content fling.
        flingScroller?.forceFinished(true)
    }


    private fun initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    /**
     * The event is added before computing, so the release itself counts.
     * computeCurrentVelocity(1000) gives pixels per second, and the sign is flipped for the fling.
     * Example: a Y velocity of -2000 px/s (finger moving up) gives a fling of 2000. The result is
     * 0 when there is no tracker.
     */
    private fun computeFlingVelocity(event: MotionEvent) : Int {
        return velocityTracker?.let {
            it.addMovement(event)
            it.computeCurrentVelocity(1000)
            -it.getYVelocity(activePointerId).toInt()
        } ?: 0
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        // Super handles the drag itself, and this method only adds velocity tracking and the
        // hand-off.
        val eventHandled = super.onTouchEvent(parent, child, ev)

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initVelocityTracker()
                activePointerId = ev.getPointerId(0)
            }
            MotionEvent.ACTION_UP -> {
                // At most one of the two casts below matches, so the target is flung once.
                stopFlingScroller()
                (nestedScrollTarget as? NestedScrollView)?.let {
                    it.fling(computeFlingVelocity(ev))
                }
                (nestedScrollTarget as? RecyclerView)?.let {
                    it.fling(0, computeFlingVelocity(ev))
                }

            }
            MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.recycle()
                velocityTracker = null
                activePointerId = MotionEvent.INVALID_POINTER_ID
            }
        }
        // Every event, including ACTION_DOWN, is fed to the tracker. After ACTION_CANCEL the
        // tracker is null, so nothing is added.
        velocityTracker?.addMovement(ev)
        return eventHandled
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        // Interception only sets up or clears the tracking state. Movements are recorded only in
        // onTouchEvent.
        val eventHandled = super.onInterceptTouchEvent(parent, child, ev)

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initVelocityTracker()
                activePointerId = ev.getPointerId(0)
            }

            MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.recycle()
                velocityTracker = null
                activePointerId = MotionEvent.INVALID_POINTER_ID
            }
        }
        return eventHandled
    }


    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Content is about to fling, so any app bar fling from an earlier drag is stopped before
        // super decides.
        stopFlingScroller()
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // The latest target is kept until another nested scroll starts, and ACTION_UP flings it.
        nestedScrollTarget = target
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }

    companion object
}
