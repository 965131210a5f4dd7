package app.ui.widget

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class ExpandableBottomSheetFragment : BottomSheetDialogFragment() {

  private fun configureBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
    behavior.apply {
      H0(BottomSheetBehavior.STATE_EXPANDED)
      G0(true)
      A0(true)

    }
  }

  override fun l1() {
    super.l1()
    // If the dialog is not a BottomSheetDialog, configuration is skipped and the sheet keeps its
    // defaults.
    val behavior = (p2() as? BottomSheetDialog)?.behavior ?: return
    configureBehavior(behavior)
  }
}
