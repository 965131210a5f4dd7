/*
 * Base RecyclerView adapter that keeps its rows in one mutable list. It gives subclasses list
 * edits that ignore null items and fall back when an index is out of range. The item count is read
 * straight from the list size. None of these edit methods calls a notify method, so a caller that
 * changes the list must notify the adapter itself.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.toolbox.CollectionDefaults
import app.logging.ToolboxLogger

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(list: MutableList<T>?) : RecyclerView.Adapter<VH>() {

    /**
     * The passed list is used as is, not copied, so changes made to it from outside show up in the
     * adapter; a null list starts an empty one.
     */
    private val items: MutableList<T> = list ?: ArrayList()

    final override fun getItemCount(): Int {
        return items.size
    }

    fun addItem(item: T?) {
        item?.let {
            items.add(it)
        }
    }

    fun addAll(list: Collection<T>?) {
        list?.let {
            items.addAll(it)
        }
    }

    fun clear() {
        items.clear()
    }

    fun getSize(): Int {
        return items.size
    }

    fun getItem(i: Int): T {
        return items[i]
    }

    protected fun getItemList(): MutableList<T> {
        return items
    }

    fun insertItem(index: Int, item: T?) {
        item?.let {
            // Any index outside 0 until size, including size itself, appends to the end: with 3
            // items, index 3 or 5 both add at position 3.
            if (index in items.indices) {
                items.add(index, it)
            } else {
                items.add(it)
            }
        }
    }

    fun insertAll(offset: Int, list: Collection<T>?) {
        list?.let {
            if (offset in items.indices) {
                // The same fallback applies here: an offset past the last index appends the whole
                // collection.
                items.addAll(offset, it)
            } else {
                items.addAll(it)
            }
        }
    }

    fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    fun removeAt(index: Int): T? {
        // An out-of-range index returns null instead of throwing.
        return if (index in items.indices) {
            items.removeAt(index)
        } else {
            null
        }
    }

    fun setItem(index: Int, item: T?) {
        // A null item or a bad index only logs a warning and leaves the list unchanged.
        if (index in items.indices && item != null) {
            items[index] = item
        } else {
            ToolboxLogger.warn("illegal index : size=${items.size}, pos=$index")
        }
    }
}
