package toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Builds a short toast from a text or string resource; no text shows nothing. */
class ToastBuilder(private val context: Context) {
    private var text: CharSequence? = null

    fun setTextRes(@StringRes resId: Int): ToastBuilder = apply { text = if (resId != 0) context.getText(resId) else null }

    fun setText(value: CharSequence?): ToastBuilder = apply { text = value }

    fun show() {
        if (!text.isNullOrEmpty()) Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
