/*
 * Callback interface that delivers one new String value through onResult.
 */
package app.profile.ui

interface BirthTimeListener {
    fun onResult(newValue: String)
}
