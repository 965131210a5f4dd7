/*
 * Keeps selected items keyed by id and republishes them through LiveData on each change. add,
 * remove and clear edit the map, then push it to itemsLive, which itemList turns into a list of
 * its values.
 */
package app.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import jp.quatenex.linefortune.android.model.remote.Identifiable
import java.util.concurrent.ConcurrentHashMap

open class SelectionStore<T : Identifiable> : Selectable<T> {
    private val items = ConcurrentHashMap<Long, T>()
    private val itemsLive = MutableLiveData<Map<Long, T>>()
    val itemList: LiveData<List<T>> = itemsLive.map { it.values.toList() }

    open fun add(item: T) {
        items[item.id] = item
        itemsLive.value = items
    }

    override fun isSelected(item: T?): Boolean {
        // The two negations cancel, so this is true when the id is present and false for a null
        // item.
        return !items.containsKey(item?.id ?: return false).not()
    }

    open fun clear() {
        items.clear()
        itemsLive.value = items
    }

    override fun setSelected(
        item: T?,
        selected: Boolean?
    ) {
        when (selected ?: return) {
            true -> add(item ?: return)
            false -> remove(item ?: return)
        }
    }

    open fun remove(item: T) {
        items.remove(item.id)
        itemsLive.value = items
    }
}
