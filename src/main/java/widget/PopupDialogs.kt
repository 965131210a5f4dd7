/*
 * Builds AlertDialogs whose custom title stacks an optional icon over an optional title. The
 * Builder collects its settings in any order, and show() turns them into views and dialog buttons
 * in a single pass, so later setter calls affect only the next show().
 */
package widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Popups with an icon of a given size (dp) above the title, a message and two buttons; each
 * button runs its action and closes the popup.
 */
object PopupDialogs {

    /**
     * Each show() creates new views, so one builder can show the same popup several times.
     */
    class Builder {
        /**
         * 0 means no icon; the ImageView is added only for a nonzero id.
         */
        @DrawableRes private var iconId = 0
        /**
         * Widths and heights are in dp and become pixels in show(); left at 0, a set icon gets a
         * zero size and does not appear.
         */
        private var iconWidthDp = 0
        private var iconHeightDp = 0
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        /**
         * A text id of 0 leaves that button out entirely.
         */
        @StringRes private var positiveTextId = 0
        @StringRes private var negativeTextId = 0
        /**
         * A null action still lets its button close the dialog, with nothing else run.
         */
        private var positiveAction: (() -> Unit)? = null
        private var negativeAction: (() -> Unit)? = null

        fun setIcon(@DrawableRes id: Int) = apply { iconId = id }
        fun setIconSize(widthDp: Int, heightDp: Int) = apply { iconWidthDp = widthDp; iconHeightDp = heightDp }
        fun setTitle(text: CharSequence?) = apply { title = text }
        fun setMessage(text: CharSequence?) = apply { message = text }
        fun positiveButton(@StringRes textId: Int) = apply { positiveTextId = textId }
        fun negativeButton(@StringRes textId: Int) = apply { negativeTextId = textId }
        fun onPositive(action: () -> Unit) = apply { positiveAction = action }
        fun onNegative(action: () -> Unit) = apply { negativeAction = action }

        /** Builds the popup, shows it and returns it. A button is shown only when its text is set. */
        fun show(context: Context): Dialog {
            val density = context.resources.displayMetrics.density
            // For example, at density 3.0 the padding is 72 px, and a 40 by 40 dp icon becomes 120
            // by 120 px.
            val pad = (24 * density).toInt()
            val header = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                // The bottom padding is 0 so that the message follows the header directly.
                setPadding(pad, pad, pad, 0)
                if (iconId != 0) addView(ImageView(context).apply { setImageResource(iconId) },
                    LinearLayout.LayoutParams((iconWidthDp * density).toInt(), (iconHeightDp * density).toInt()))
                // Without a title, the header holds only the icon, or nothing at all.
                title?.let { addView(TextView(context).apply { text = it; gravity = Gravity.CENTER }) }
            }
            // The custom title replaces the standard AlertDialog title; a null message shows no
            // message text.
            val builder = AlertDialog.Builder(context).setCustomTitle(header).setMessage(message)
            // AlertDialog closes the dialog after the click listener has run, so actions need not
            // dismiss it.
            if (positiveTextId != 0) builder.setPositiveButton(positiveTextId) { _, _ -> positiveAction?.invoke() }
            if (negativeTextId != 0) builder.setNegativeButton(negativeTextId) { _, _ -> negativeAction?.invoke() }
            // show() both creates and displays the dialog, so callers get it already on screen.
            return builder.show()
        }
    }
}
