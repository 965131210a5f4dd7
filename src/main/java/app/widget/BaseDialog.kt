package app.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes

/** A dialog whose content is [layoutId] and whose settings come from the [builder] that built it. */
abstract class BaseDialog<B : BaseDialogBuilder>(context: Context, protected val builder: B) : Dialog(context) {
    @get:LayoutRes
    protected abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
    }
}

/** Collects a dialog's settings; [build] makes the dialog, [show] builds and shows it. */
abstract class BaseDialogBuilder {
    abstract fun build(context: Context): Dialog

    fun show(context: Context): Dialog = build(context).also { it.show() }
}
