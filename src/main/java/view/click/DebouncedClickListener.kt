/*
 * Wraps a listener so clicks that come too soon after the last accepted one are dropped.
 */
package view.click

import android.view.View

class DebouncedClickListener(
    private val listener: View.OnClickListener,
    delay: Long
) : View.OnClickListener {

    /**
     * Any delay of zero or less becomes 500 ms, so 0 gives 500 and 300 stays 300.
     */
    private val delayMillis = if (DEFAULT_DELAY >= delay) DEFAULT_DELAY_2 else delay
    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // The very first click always passes, since lastClickTime starts at 0.
        if (lastClickTime + delayMillis < now) {
            lastClickTime = now
            listener.onClick(v)
        }
    }

    private companion object {
        const val DEFAULT_DELAY = 0L
        const val DEFAULT_DELAY_2 = 500L
    }
}
