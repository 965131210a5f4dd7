/*
 * Expands or collapses the app bar; when animate is null it animates only if the view has already
 * been laid out.
 */
@file:JvmName("AppBarLayoutKt")
package bindingadapters

import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

fun AppBarLayout.setExpanded(
  expanded: Boolean,
  animate: Boolean?
) {
  this.setExpanded(expanded, animate ?: ViewCompat.isLaidOut(this))
}
