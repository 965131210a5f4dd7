package app.widget

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes

/**
 * A dialog whose body is [layoutId] (none when 0) and whose title, message, buttons and callbacks
 * come from the [builder] that built it.
 */
abstract class BaseDialog<B : DialogBuilder>(context: Context, protected val builder: B) : AlertDialog(context) {
    @get:LayoutRes
    protected abstract val layoutId: Int

    /** Everything is handed to the AlertDialog before its content is installed by super.onCreate. */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (layoutId != 0) setView(layoutInflater.inflate(layoutId, null))
        applyBuilder()
        super.onCreate(savedInstanceState)
    }

    private fun applyBuilder() {
        val b = builder
        if (b.titleId != 0) {
            if (b.hasIcon()) {
                // A title with drawables needs its own view; the platform title has none.
                setCustomTitle(TextView(context).apply {
                    setText(b.titleId)
                    setCompoundDrawablesWithIntrinsicBounds(b.iconLeft, b.iconTop, b.iconRight, b.iconBottom)
                    compoundDrawablePadding = b.titlePadding
                    val pad = (24 * resources.displayMetrics.density).toInt()
                    setPadding(pad, pad, pad, 0)
                })
            } else {
                setTitle(b.titleId)
            }
        }
        b.title?.let { setTitle(it) }
        b.messageText(context)?.let { setMessage(it) }
        if (b.positiveTextId != 0) {
            setButton(DialogInterface.BUTTON_POSITIVE, context.getText(b.positiveTextId)) { _, _ -> b.positiveAction?.invoke() }
        }
        if (b.negativeTextId != 0) {
            setButton(DialogInterface.BUTTON_NEGATIVE, context.getText(b.negativeTextId)) { _, _ -> b.negativeAction?.invoke() }
        }
        setOnCancelListener { b.cancelAction?.invoke() }
        setOnDismissListener { b.dismissAction?.invoke() }
    }
}

/** Builders of dialogs with their own body layout. */
abstract class BaseDialogBuilder : DialogBuilder()
