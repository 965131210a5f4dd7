/*
 * Changes a view's horizontal bias inside its ConstraintLayout parent.
 */
package app.ui.dimen

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun View.setConstraintBias(bias: Float) {
    val view = this
    // Returns without change when the parent is not a ConstraintLayout.
    val parent = view.parent as? ConstraintLayout ?: return
    ConstraintSet().apply {
        // Cloning copies the parent's current constraints, so only this view's bias differs once
        // applied; without a lifecycle owner nothing is applied.
        clone(parent)
        setHorizontalBias(view.id, bias)
        // The updated constraints are applied to the layout on the main thread.
        view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) { applyTo(parent) }
    }
}
