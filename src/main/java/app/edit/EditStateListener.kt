package app.edit

/** Told when editing is locked or unlocked (for example while a delete request runs). */
interface EditStateListener {
    fun onEditingChanged(locked: Boolean)
}
