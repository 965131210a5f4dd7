/*
 * Every dialog entry point funnels into build, which shows an AlertDialog at once and returns
 * nothing. The overloads differ only in which title, message, OK action and Cancel action they
 * pass. Only -1 means no title or message.
 */
package app.widget

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import jp.quatenex.linefortune.android.R

/**
 * Confirmation dialogs of the screens: an optional title and message (-1 = none), OK runs the
 * given action, Cancel only closes (or runs its own action where one is given).
 */
object ReviewDialog {
    /**
     * ok is the platform OK label unless a caller swaps in its own, as confirmDelete does.
     */
    private fun build(context: Context, title: Int, message: Int, onOk: () -> Unit, onCancel: () -> Unit, ok: Int = android.R.string.ok) {
        AlertDialog.Builder(context).apply {
            if (title != -1) setTitle(title)
            if (message != -1) setMessage(message)
            setPositiveButton(ok) { _, _ -> onOk() }
            setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
        }.show()
    }

    fun show(context: Context, title: Int = -1, messageRes: Int = -1, onConfirm: () -> Unit = {}) =
        build(context, title, messageRes, onConfirm, {})

    fun show(context: Context, messageResId: Int, action: () -> Unit) = build(context, -1, messageResId, action, {})

    fun show(context: Context, action: () -> Unit) = build(context, -1, -1, action, {})

    /**
     * Java callers see this overload as showWithCancel.
     */
    @JvmName("showWithCancel")
    fun show(context: Context, onOk: () -> Unit, onCancel: () -> Unit = {}) = build(context, -1, -1, onOk, onCancel)

    /**
     * Mind the order: the first lambda is Cancel's action and the second is OK's, the reverse of
     * showWithCancel.
     */
    @JvmName("showWithClose")
    fun show(context: Context, close: () -> Unit, onClick: () -> Unit, title: Int = -1) = build(context, title, -1, onClick, close)

    /** Asks before deleting: the question [messageResId], and OK reads Delete. */
    fun confirmDelete(context: Context, messageResId: Int, action: () -> Unit) = build(context, -1, messageResId, action, {}, R.string.home_delete)

    fun showConfirmDialog(context: Context, title: Int, message: Int, onOk: () -> Unit) = build(context, title, message, onOk, {})
    fun showDialog(context: Context, message: Int, onOk: () -> Unit) = build(context, -1, message, onOk, {})
    fun showConfirm(context: Context, onOk: () -> Unit) = build(context, -1, -1, onOk, {})
    fun openDialog(context: Context, onOk: () -> Unit) = build(context, -1, -1, onOk, {})
    /**
     * Unlike the other members, this shows a short toast rather than a dialog.
     */
    fun showToast(context: Context, message: Int) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
