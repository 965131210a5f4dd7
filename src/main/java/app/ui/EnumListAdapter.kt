/*
 * Adapter over TypedItem rows whose view type is the ordinal of each item's type enum, with
 * removal of the first row of a given type.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.paging.TypedItem

abstract class EnumListAdapter<VH : RecyclerView.ViewHolder>(list: MutableList<TypedItem>?) : BaseListAdapter<TypedItem, VH>(list) {

    override fun getItemViewType(i: Int): Int {
        // Positions outside the list give -1 rather than throwing.
        return if (i in 0 until getSize()) {
            getItem(i).type.ordinal
        } else {
            -1
        }
    }

    fun removeByType(typeEnum: Enum<*>?): Boolean =
        typeEnum?.let { type ->
            getItemList().run {
                // Only the first matching row is removed; the result is false when type is null or
                // no row matches.
                indexOfFirst {
                    it.type == type
                }.takeIf {
                    it != -1
                }?.let {
                    this@EnumListAdapter.removeAt(it)
                    true
                }
            }
        } ?: false
}
