/*
 * Builds a dialog from a fluent builder in which each setter stores one option and returns the
 * same builder. create turns the stored options into child views of the inflated root in a fixed
 * order: icon, title, message, action button, close button. It skips each part that was left
 * unset. The dialog is constructed before its views so that the button listeners can capture it
 * and dismiss it. create also shows the dialog, so the caller gets back a dialog that is already
 * on screen.
 */
package app.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

/**
 * A dialog with an icon, a title, a message, an action button and a close button, filled into the
 * layout given to the builder (a vertical container).
 */
class ConfirmDialog private constructor(context: Context) : Dialog(context) {

    class Builder {
        @LayoutRes private var layoutId = 0
        @DrawableRes private var iconId = 0
        /**
         * Icon size in dp; if setSize is never called it stays 0, which gives the icon a 0×0 box.
         */
        private var iconWidthDp = 0
        private var iconHeightDp = 0
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var buttonText: CharSequence? = null
        @StringRes private var closeButtonTextId = 0
        /**
         * Runs just before the action button dismisses the dialog; the close button never calls
         * it.
         */
        private var onButtonClick: (() -> Unit)? = null

        fun setLayout(@LayoutRes id: Int) = apply { layoutId = id }
        fun setIcon(@DrawableRes id: Int) = apply { iconId = id }
        fun setSize(widthDp: Int, heightDp: Int) = apply { iconWidthDp = widthDp; iconHeightDp = heightDp }
        fun setTitle(text: CharSequence?) = apply { title = text }
        fun setMessage(text: CharSequence?) = apply { message = text }
        fun setButtonText(text: CharSequence?) = apply { buttonText = text }
        fun setCloseButtonText(@StringRes id: Int) = apply { closeButtonTextId = id }
        fun setOnButtonClick(action: () -> Unit) = apply { onButtonClick = action }

        /** Builds the dialog and shows it. */
        fun create(context: Context): ConfirmDialog {
            val dialog = ConfirmDialog(context)
            // layoutId must be set, and the layout's root must be a container, because it is cast
            // to ViewGroup here.
            val root = LayoutInflater.from(context).inflate(layoutId, null, false) as ViewGroup
            val density = context.resources.displayMetrics.density
            if (iconId != 0) root.addView(ImageView(context).apply {
                setImageResource(iconId)
                // dp to px: 40×40 dp at density 2.75 gives 110×110 px, truncated by toInt.
                layoutParams = LinearLayout.LayoutParams((iconWidthDp * density).toInt(), (iconHeightDp * density).toInt())
            })
            title?.let { root.addView(TextView(context).apply { text = it }) }
            message?.let { root.addView(TextView(context).apply { text = it }) }
            buttonText?.let {
                root.addView(Button(context).apply {
                    text = it
                    // The action runs first, and the dialog closes even when no action was set.
                    setOnClickListener { onButtonClick?.invoke(); dialog.dismiss() }
                })
            }
            if (closeButtonTextId != 0) root.addView(Button(context).apply {
                setText(closeButtonTextId)
                setOnClickListener { dialog.dismiss() }
            })
            dialog.setContentView(root)
            dialog.show()
            return dialog
        }
    }
}
