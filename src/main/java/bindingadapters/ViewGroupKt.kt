/*
 * Replaces a container's children with an error view for the given exception, or just clears them
 * when the error is null.
 */
@file:JvmName("ViewGroupKt")
package bindingadapters

import android.view.ViewGroup
import app.error3.AppBarState
import app.ui.widget.ErrorViewFactory

fun ViewGroup.showError(error: Exception?, appBarState: AppBarState?) {
  if (error == null) {
    removeAllViews()
    return
  }
  // Falls back to this view group when no appBarState is given.
  val internalError = ErrorViewFactory.errorViewBinder(context, appBarState ?: this)(null, error)
  removeAllViews()
  addView(internalError)
}
