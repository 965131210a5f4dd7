package app.ext

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.WeakHashMap

/**
 * A blocking loading indicator, at most one per screen (context). hide may be called from any
 * thread and when nothing is shown.
 */
object LoadingIndicator {
    private val shown = WeakHashMap<Context, Dialog>()
    private val main = Handler(Looper.getMainLooper())

    fun show(context: Context) = onMain {
        if (shown[context]?.isShowing == true) return@onMain
        @Suppress("DEPRECATION")
        shown[context] = ProgressDialog(context).apply {
            setCancelable(false)
            show()
        }
    }

    fun hide(context: Context) = onMain {
        shown.remove(context)?.dismissSafely()
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }
}
