/*
 * Binds one service-message row in a message list: a type icon, a title with an unread badge, and
 * a creation date formatted with a pattern from a string resource in the Japanese locale. The
 * title is measured in pixels to decide whether it fits on one line beside the badge or must be
 * split across two lines, with the badge moved to the second line. Tapping a row marks the bound
 * message as read, redraws the title without a badge, hides both badges and opens the message
 * content screen for that message's id.
 */
package jp.quatenex.linefortune.android.page.my.message

import android.content.Context
import android.graphics.Paint
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.recyclerview.RvViewHolder
import app.ui.dimen.DimenUtil.scaleInt
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.messagebox.ServiceMessage

internal class ServiceMessageViewHolder(parent: ViewGroup) :
    RvViewHolder<ServiceMessage>(parent, R.layout.vh_message_box_item) {

    private val dateView by lazy { itemView.findViewById<TextView>(R.id.tv_date) }
    private val iconView by lazy { itemView.findViewById<ImageView>(R.id.iv_icon) }
    private val newBadge1View by lazy { itemView.findViewById<ImageView>(R.id.iv_new1) }
    private val newBadge2View by lazy { itemView.findViewById<ImageView>(R.id.iv_new2) }
    private val title1View by lazy { itemView.findViewById<TextView>(R.id.tv_title_1) }
    private val title2LayoutView by lazy { itemView.findViewById<ViewGroup>(R.id.rl_title_2_layout) }
    private val title2View by lazy { itemView.findViewById<TextView>(R.id.tv_title_2) }

    /**
     * The badge is shown only for unread messages, so the title layout is recomputed on every bind
     * because the available width depends on the read state.
     */
    override fun onBind() = item.run {
        iconView.setImageResource(type.iconResId)

        bindTitle(!read, title)
        val date = Date(createdDate)
        val dateText = SimpleDateFormat(
            viewContext.getString(R.string.history_date_format),
            Locale.JAPAN,
        ).format(date)
        dateView.text = dateText

        // Captures the item bound now, so the click acts on this message and not on whatever the
        // holder is rebound to later.
        val finalItem = item
        itemView.setOnClickListener {
            // Sets read on the model object itself, so a later bind of the same object shows it
            // without a badge.
            finalItem.read = true
            bindTitle(!finalItem.read, finalItem.title)
            newBadge1View.isGone = true
            newBadge2View.isGone = true
            MessageContentActivity.launch(viewContext, finalItem.id)
        }
    }

    // Splits the title over two lines when it does not fit in one line beside the badge.
    private fun bindTitle(showBadge: Boolean, title: String) {
        // Usable width is the screen width minus a scaled 118 margin; text is measured with a
        // Paint at a scaled 14 text size.
        val displayMetrics = DisplayMetrics()
        (viewContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            .getMetrics(displayMetrics)
        val displayWidth = displayMetrics.widthPixels - scaleInt(118)
        val badgeSize = scaleInt(28)

        val paint = Paint()
        paint.textSize = scaleInt(14).toFloat()
        var breakPoint = title.length

        val displayWidthAdjust = if (showBadge) {
            displayWidth - badgeSize
        } else {
            displayWidth
        }

        // Splits only when the title is wider than the width left beside the badge. For example,
        // with displayWidth 600, badge 56 and an unread title measuring 580: 580 > 544 triggers a
        // split, but the whole title still fits 600, so breakPoint stays at the full length and
        // line two is empty with the badge on it.
        if (displayWidthAdjust < paint.measureText(title)) {
            // Searches from the longest prefix down for the first prefix that fits the full width
            // without the badge. If none fits, breakPoint keeps the full title length.
            for (pos in title.length downTo 1) {
                if (paint.measureText(title.substring(0, pos)) <= displayWidth) {
                    breakPoint = pos
                    break
                }
            }

            title2LayoutView.isVisible = true
            title1View.width = displayWidth
            title1View.text = title.substring(0, breakPoint)
            title2View.text = title.substring(breakPoint, title.length)
            newBadge1View.isVisible = false
            newBadge2View.isVisible = showBadge
            // Limits the second line's width only when its text would overrun the space left
            // beside the badge.
            if (paint.measureText(title.substring(breakPoint, title.length)) > displayWidthAdjust) {
                title2View.width = displayWidthAdjust
            }
        } else {
            title1View.text = title
            title2View.text = ""
            // Sizes the single line to the measured text width.
            title1View.width = paint.measureText(title).toInt()
            title2LayoutView.isGone = true
            newBadge1View.isVisible = showBadge
            newBadge2View.isGone = true
        }
    }
}
