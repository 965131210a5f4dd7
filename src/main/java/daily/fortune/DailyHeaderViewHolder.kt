package daily.fortune

import android.text.format.DateFormat
import android.view.ViewGroup
import android.widget.TextView
import app.ui.dimen.setMargins
import app.ui.dimen.DimenUtil
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult
import java.util.Calendar
import java.util.Locale
import app.recyclerview.RvViewHolder

class DailyHeaderViewHolder(private val parent: ViewGroup) : RvViewHolder<ExpertFortuneOfTheDayResult>(
    parent, R.layout.vh_my_daily_header, true
) {

    private val titleView by lazy {
        itemView.findViewById<TextView>(
            R.id.tv_today_title
        )
    }

    override fun onBind() {
        // The month and day in the locale's short form, e.g. "Dec 20" (the year and day words are
        // unit suffixes that read as a date only after a number, not between month and day).
        val now = Calendar.getInstance()
        titleView.text = itemView.context.getString(
            R.string.dailyfortune_subtitle_date,
            DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMd"), now)
        )
        val layoutParams = itemView.layoutParams
        // The parent's tag acts as a flag; only a Boolean true collapses the header to zero height
        // with a 20 dp top inset. A tag that is not a Boolean throws here.
        if (parent.tag != null && (parent.tag as Boolean)) {
            layoutParams.height = 0
            itemView.setMargins(0, DimenUtil.dpToPx(20), 0, 0)
        } else {
            // Otherwise the header wraps its content, with 30 dp above and 16 dp below.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.setMargins(0, DimenUtil.dpToPx(30), 0, DimenUtil.dpToPx(16))
        }
        // Reassigned so the changed height is applied.
        itemView.layoutParams = layoutParams
    }
}
