/*
 * Bottom sheet dialog fragment that opens fully expanded and can be dismissed by dragging it down.
 */
package app.ui.widget

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class ExpandableBottomSheetFragment : BottomSheetDialogFragment() {

  private fun configureBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
    behavior.apply {
      state = BottomSheetBehavior.STATE_EXPANDED
      // Collapsed is skipped, so a drag down hides the sheet instead of half-closing it.
      skipCollapsed = true
      isHideable = true

    }
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so the sheet re-expands each time it is shown; a dialog that is not a
    // BottomSheetDialog is left unchanged.
    val behavior = (requireDialog() as? BottomSheetDialog)?.behavior ?: return
    configureBehavior(behavior)
  }
}
