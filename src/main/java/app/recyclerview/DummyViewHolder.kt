/*
 * Shows a debug-only placeholder text built from the holder's position and bound item.
 */
package app.recyclerview

import android.view.View
import android.widget.TextView
import app.bootstrap.ContextProvider
import jp.quatenex.linefortune.android.R

open class DummyViewHolder(
    itemView: View,
    viewId: Int = View.NO_ID
) : RvViewHolder<Any>(itemView) {
    /**
     * When viewId matches no view, this stays null and binding changes nothing.
     */
    private val dummyText: TextView? = itemView.findViewById(viewId)

    override fun onBind() {
        if (ContextProvider.isDebug()) {
            dummyText?.text = viewContext.getString(R.string.rv_dummy, position, item)
        }
    }
}
