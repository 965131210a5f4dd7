/*
 * getClickListener hands out one shared, lazily created listener that passes each click to
 * ViewUtils.onSecondClick.
 */
package view.click

import android.view.View
import util.ViewUtils

object ClickListeners {

    private val firstClickListener by lazy {
        View.OnClickListener { ViewUtils.onFirstClick(it) }
    }

    private val secondClickListener by lazy {
        View.OnClickListener { ViewUtils.onSecondClick(it) }
    }

    fun getClickListener(): View.OnClickListener {
        return secondClickListener
    }
}
