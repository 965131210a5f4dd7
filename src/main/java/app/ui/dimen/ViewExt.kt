package app.ui.dimen

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.d_2
import app.view.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun setConstraintSet(view: View, bias: Float) {
    // Returns without change when the parent is not a ConstraintLayout.
    val parent = view.parent as? ConstraintLayout ?: return
    d_2().apply {
        g(parent)
        u(view.id, bias)
        // The updated constraints are applied to the layout on the main thread.
        view.coroutineScope?.launch(Dispatchers.Main) { c(parent) }
    }
}
