/*
 * Keeps the refresh spinner from being saved mid-animation. Saving state while refreshing stops
 * the spinner and records a pending flag, and the next gain of window focus restarts it. Every
 * setRefreshing call clears the flag, so the restart happens only if nothing changed the refresh
 * state in between.
 */
package jp.quatenex.linefortune.android.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A SwipeRefreshLayout that stops refreshing before its state is saved
 * and starts refreshing again once the window regains focus.
 */
class FixedRefreshLayout : SwipeRefreshLayout {
    private var wasRefreshPending = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onSaveInstanceState(): Parcelable? {
        if (isRefreshing) {
            clearAnimation()
            setRefreshing(false)
            // This is set after setRefreshing(false) because that override clears the flag.
            wasRefreshPending = true
        }
        return super.onSaveInstanceState()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            if (wasRefreshPending) {
                setRefreshing(true)
            }
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
        wasRefreshPending = false
    }
}
