/*
 * A coordinator layout scrolling behavior that accepts every nested scroll and, after the standard
 * app bar pre-scroll handling, turns the scrolled target and vertical delta into a ProgressState
 * handed to an optional callback. The callback is stored by setScrollCallback, and passing null
 * stops further notifications.
 */
package jp.quatenex.linefortune.android.page.zenbevia.result

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import app.talk.profile.ProgressState

class ZenbeviaResultBehavior(context: Context, attrs: AttributeSet?) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Returning true regardless of axes or scroll type means this behavior receives pre-scroll
        // events for every nested scroll in the coordinator.
        return true
    }

    private var callback: ((ProgressState) -> Unit)? = null

    fun setScrollCallback(callback: ((state: ProgressState) -> Unit)?) {
        this.callback = callback
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // The parent handling runs first, so the callback sees the event after the app bar logic
        // has processed it.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // When no ProgressState matches the target and delta, the callback is skipped for this
        // event.
        val scrollState = ProgressState.findTarget(target, dy) ?: return
        this.callback?.invoke(scrollState)
    }
}
