package app.widget

import android.app.Dialog
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Collects a dialog's title, message, buttons and callbacks; [build] makes the dialog, [show]
 * builds and shows it. A button is shown only when its text is set.
 */
abstract class DialogBuilder {
    @StringRes var titleId: Int = 0
        private set
    /** A title given as text (e.g. a formatted string); shown instead of [titleId] when set. */
    var title: CharSequence? = null
        private set
    @StringRes var descriptionId: Int = 0
        private set
    var message: CharSequence? = null
        private set
    var itemName: CharSequence? = null
        private set
    @StringRes var positiveTextId: Int = 0
        private set
    @StringRes var negativeTextId: Int = 0
        private set
    var positiveAction: (() -> Unit)? = null
        private set
    var negativeAction: (() -> Unit)? = null
        private set
    var dismissAction: (() -> Unit)? = null
        private set
    var cancelAction: (() -> Unit)? = null
        private set
    @DrawableRes var iconLeft = 0
        private set
    @DrawableRes var iconTop = 0
        private set
    @DrawableRes var iconRight = 0
        private set
    @DrawableRes var iconBottom = 0
        private set
    var titlePadding = 0
        private set

    fun setTitle(@StringRes messageId: Int): DialogBuilder = apply { titleId = messageId }
    fun setTitle(title: CharSequence?): DialogBuilder = apply { this.title = title }
    fun setDescription(@StringRes messageId: Int): DialogBuilder = apply { descriptionId = messageId }
    fun setMessage(message: CharSequence?): DialogBuilder = apply { this.message = message }
    fun setItemName(name: CharSequence?): DialogBuilder = apply { itemName = name }
    fun setPositiveText(@StringRes textId: Int): DialogBuilder = apply { positiveTextId = textId }
    fun setNegativeText(@StringRes textId: Int): DialogBuilder = apply { negativeTextId = textId }
    fun setPositiveAction(action: () -> Unit): DialogBuilder = apply { positiveAction = action }
    fun setNegativeAction(action: () -> Unit): DialogBuilder = apply { negativeAction = action }
    fun setDismissAction(action: () -> Unit): DialogBuilder = apply { dismissAction = action }
    fun setOnCancel(action: () -> Unit): DialogBuilder = apply { cancelAction = action }

    /** Drawables around the title text, as for TextView.setCompoundDrawablesWithIntrinsicBounds. */
    fun setIcon(@DrawableRes left: Int, @DrawableRes top: Int, @DrawableRes right: Int, @DrawableRes bottom: Int): DialogBuilder = apply {
        iconLeft = left; iconTop = top; iconRight = right; iconBottom = bottom
    }

    fun setTitlePadding(padding: Int): DialogBuilder = apply { titlePadding = padding }

    fun hasIcon() = iconLeft != 0 || iconTop != 0 || iconRight != 0 || iconBottom != 0

    /** The item name, the description and the message, one a line; null when none is set. */
    fun messageText(context: Context): CharSequence? =
        listOfNotNull(itemName, descriptionId.takeIf { it != 0 }?.let { context.getText(it) }, message)
            .takeIf { it.isNotEmpty() }?.joinToString("\n")

    abstract fun build(context: Context): Dialog

    fun show(context: Context): Dialog = build(context).also { it.show() }

    /** A plain dialog: title, message and buttons only. */
    class Builder : DialogBuilder() {
        override fun build(context: Context): Dialog = PlainDialog(context, this)
    }

    private class PlainDialog(context: Context, builder: DialogBuilder.Builder) : BaseDialog<DialogBuilder.Builder>(context, builder) {
        override val layoutId: Int = 0
    }
}
