package app.edit

/**
 * Both arguments are nullable. SelectionStore treats a null item or a null flag as a no-op.
 */
interface Selectable<T> {
    fun isSelected(item: T?): Boolean

    fun setSelected(
        item: T?,
        selected: Boolean?
    )
}
