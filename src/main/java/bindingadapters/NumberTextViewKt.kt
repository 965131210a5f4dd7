/*
 * Shows a number on a NumberTextView and applies strikeThrough to it only when animate is true.
 */
@file:JvmName("NumberTextViewKt")
package bindingadapters

import app.ui.dimen.strikeThrough
import com.navercorp.clova.ecd.toolbox.widget.NumberTextView

fun setNumber(
  view: NumberTextView,
  number: Int,
  animate: Boolean
) {
  view.setNumber(number)
  if (animate) {
    view.strikeThrough()
  }
}
