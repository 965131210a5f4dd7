/*
 * View model that keeps the last loaded value in an untyped field.
 */
package app.loadstate

import androidx.lifecycle.ViewModel

open class StateViewModel : ViewModel() {

    var data: Any? = null

    companion object
}
