package app.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Both arguments are nullable. SelectionStore treats a null item or a null flag as a no-op.
 */
interface Selectable<T> {
    fun isSelected(item: T?): Boolean

    fun setSelected(
        item: T?,
        selected: Boolean?
    )

    /**
     * A selection kept in order of choice. setSelected goes through addSelectedItem/removeSelectedItem,
     * which subclasses may override (e.g. to ask the server first); updateSelection changes the
     * selection directly. Its LiveData must be written on the main thread.
     */
    open class SelectedItem<T> : Selectable<T> {
        private val items = MutableLiveData<List<T>>(emptyList())

        fun selectedItemsFlow(): LiveData<List<T>> = items

        open fun addSelectedItem(item: T) = updateSelection(item, true)

        open fun removeSelectedItem(item: T) = updateSelection(item, false)

        fun updateSelection(item: T, selected: Boolean) {
            val current = items.value.orEmpty()
            items.value = if (selected) (if (item in current) current else current + item) else current - item
        }

        override fun isSelected(item: T?): Boolean = item != null && item in items.value.orEmpty()

        override fun setSelected(item: T?, selected: Boolean?) {
            when (selected ?: return) {
                true -> addSelectedItem(item ?: return)
                false -> removeSelectedItem(item ?: return)
            }
        }
    }
}
