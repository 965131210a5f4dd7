/*
 * Registers a TextWatcher on an EditText that acts only after each edit and passes the text to the
 * action as a String.
 */
package ui.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

inline fun EditText.addAfterTextChangedAction(crossinline textChangedAction: (String) -> Unit) =
    addTextChangedListener(object : TextWatcher {

        // A null Editable reaches the action as an empty string.
        override fun afterTextChanged(value: Editable?) =
            textChangedAction.invoke(value?.toString().orEmpty())

        override fun beforeTextChanged(value: CharSequence?, start: Int, count: Int, after: Int) =
            Unit

        override fun onTextChanged(value: CharSequence?, start: Int, before: Int, count: Int) =
            Unit
    })
