/*
 * Toggles between a primary and a secondary view: binding shows the secondary and hides the
 * primary, resetVisibility reverses that, and an optional callback runs after each bind.
 */
package app.recyclerview

import android.view.View
import android.view.ViewGroup
import util.ViewUtils

open class PlaceholderViewHolder(
    parent: ViewGroup,
    layoutId: Int
) : RvViewHolder<Any>(parent, layoutId) {
    var primaryViewId: Int = View.NO_ID
    var secondaryViewId: Int = View.NO_ID
    private var primaryView: View? = null
    private var secondaryView: View? = null
    private var onBound: (() -> Unit)? = null

    override fun onBind() {
        // Lookup repeats on every bind while the primary view is unresolved, and ids changed after
        // it resolves are ignored.
        if (primaryView == null) {
            findViews()
        }

        secondaryView?.apply(ViewUtils::show)
        primaryView?.apply(ViewUtils::hide)

        onBound?.invoke()
    }

    protected open fun findViews() {
        primaryView = itemView.findViewById(primaryViewId)
        secondaryView = itemView.findViewById(secondaryViewId)
    }

    fun resetVisibility() {
        primaryView?.apply(ViewUtils::show)
        secondaryView?.apply(ViewUtils::hide)
    }

    fun setOnBound(onBound: (() -> Unit)?) {
        this.onBound = onBound
    }
}
