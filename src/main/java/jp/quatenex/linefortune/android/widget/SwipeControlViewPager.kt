/*
 * When swipeEnable is false, move events are refused in both the intercept path and the touch
 * path, so dragging never turns pages. Down, up and other events still reach ViewPager so that its
 * touch tracking stays consistent.
 */
package jp.quatenex.linefortune.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Can enable or disable the swipe tab control
 */
class SwipeControlViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    var swipeEnable = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (swipeEnable) {
            true -> super.onInterceptTouchEvent(ev)
            false -> when (ev.actionMasked) {
                MotionEvent.ACTION_MOVE -> false
                else -> {
                    val ret = super.onInterceptTouchEvent(ev)
                    // If ViewPager would intercept, the event is passed to its touch handling
                    // directly while false is returned, so the children still receive it.
                    if (ret) super.onTouchEvent(ev)
                    false
                }
            }
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return when (swipeEnable) {
            true -> super.onTouchEvent(ev)
            false -> when (ev.actionMasked) {
                MotionEvent.ACTION_MOVE -> false
                else -> super.onTouchEvent(ev)
            }
        }
    }
}
