/*
 * Callback interface that delivers one new Int value through onResult.
 */
package app.profile.ui

interface ValueSelectListener {
    fun onResult(newValue: Int)
}
