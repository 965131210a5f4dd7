/*
 * Wraps a String in a new Editable from the platform's factory.
 */
package app.ui.dimen

import android.text.Editable

inline fun String.toEditable() : Editable = Editable.Factory.getInstance()
    .newEditable(this)
