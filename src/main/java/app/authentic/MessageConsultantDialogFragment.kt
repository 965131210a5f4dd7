/*
 * Shows a Compose consultation popup for a given target screen inside a bottom sheet. The
 * companion show stores the screen in the fragment arguments and adds the sheet through the
 * activity's fragment manager. onCreateView reads the screen back and hosts the popup in a
 * ComposeView, and confirming the popup dismisses the sheet. getTheme and onCreateDialog set the
 * sheet style and clear the window background.
 */
package app.authentic

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import app.consultation.ui.MessageConsultationPopup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.TargetScreen

class MessageConsultantDialogFragment: BottomSheetDialogFragment() {

    /**
     * Read from the arguments that show() sets, so a sheet that the fragment manager brings back
     * after a recreation still has it.
     */
    private val targetScreen: TargetScreen
        get() = requireArguments().getSerializable("TARGET_SCREEN") as TargetScreen

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The WRAP_CONTENT height makes the sheet as tall as the popup content.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setContent {
                MessageConsultationPopup(
                    this@MessageConsultantDialogFragment.targetScreen,
                    onConfirm = { this@MessageConsultantDialogFragment.dismiss() }
                )
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent window background leaves only the themed sheet and the popup visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }


    companion object {
        fun show(context: Context, targetScreen: TargetScreen) {
            // Only a FragmentActivity context can show the sheet; with any other context the call
            // returns and nothing appears.
            val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager ?: return
            val bottomSheetDialogFragment =
                MessageConsultantDialogFragment().apply {
                    // This key must match the one the targetScreen getter reads.
                    arguments = Bundle().apply { putSerializable("TARGET_SCREEN", targetScreen) }
                }
            bottomSheetDialogFragment.show(
                fragmentManager,
                "MessageConsultantDialogFragment"
            )
        }
    }

}
