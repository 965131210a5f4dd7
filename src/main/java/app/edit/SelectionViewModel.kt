/*
 * Tracks an edit mode and a selection of items, which is kept in a SelectionStore. Every mode
 * change goes through notifyModeChanged, which clears the selection. An edit lock set through
 * onEditingChanged or setEditLocked stops stopEdit from leaving EDIT.
 */
package app.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.quatenex.linefortune.android.model.remote.Identifiable
import app.recyclerview.TypeInfoViewModel
import java.util.concurrent.atomic.AtomicBoolean

abstract class SelectionViewModel<T> : TypeInfoViewModel(), EditStateListener,
    Selectable<T> where T : Identifiable {
    /**
     * Switches to NONE whatever the lock value, then clears the selection.
     */
    override fun onEditingChanged(locked: Boolean) {
        setEditLocked(locked)
        modeSource.value = EditMode.NONE
        notifyModeChanged()
    }

    /**
     * While locked, this is false even in EDIT mode.
     */
    open fun isInEditMode() = modeSource.value == EditMode.EDIT && editLocked.get() == false

    private val modeSource = MutableLiveData<EditMode>(EditMode.NORMAL)
    val mode: LiveData<EditMode> = modeSource

    protected val selection = SelectionStore<T>()

    final override fun isSelected(item: T?) = selection.isSelected(item)
    fun clearSelection() = selection.clear()
    open fun startEdit() {
        modeSource.value = EditMode.EDIT
        notifyModeChanged()
    }

    private val editLocked = AtomicBoolean(false)
    open fun setEditLocked(locked: Boolean) {
        editLocked.set(locked)
    }

    open fun stopEdit() {
        // A locked edit keeps its mode and its selection.
        if (editLocked.get()) {
            return
        }
        modeSource.value = EditMode.NORMAL
        notifyModeChanged()
    }

    open fun notifyModeChanged() {
        clearSelection()
    }

    final override fun setSelected(
        item: T?,
        selected: Boolean?
    ) {
        selection.setSelected(item, selected)
    }
}
