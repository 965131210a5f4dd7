/*
 * Stores a title resource and writes it into the header's title TextView when bind() is called.
 */
package zn

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import jp.quatenex.linefortune.android.R

/** Binds the title of an inflated include_header view. */
class HeaderBinder(private val headerView: View) {
    @StringRes
    private var titleRes: Int = 0

    /**
     * Returns this so calls can chain, as in setTitle(id).bind().
     */
    fun setTitle(@StringRes titleRes: Int): HeaderBinder {
        this.titleRes = titleRes
        return this
    }

    fun bind() {
        // A title id of 0, or a header without that TextView, leaves the text unchanged.
        if (titleRes != 0) headerView.findViewById<TextView>(R.id.tv_header_title)?.setText(titleRes)
    }
}
