/*
 * Lets the app bar ask whether leaving would discard unsaved edits.
 */
package app.profile.ui

interface AppBarInterface {
    fun hasUnsavedChanges(): Boolean
}
