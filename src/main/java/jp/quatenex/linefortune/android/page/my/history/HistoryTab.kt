/*
 * Declares the two history pages as an enum whose entries supply each page's fragment class, title
 * string and edit support; the ordinals double as tab and page positions.
 */
package jp.quatenex.linefortune.android.page.my.history

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import valnovia.AuthenticItemHistoryFragment
import valnovia.TalkItemHistoryFragment
import jp.quatenex.linefortune.android.R
import pager.TitledFragmentFactory

enum class HistoryTab(
    private val fragmentClass: Class<out Fragment>,
    @StringRes override val titleResId: Int,
    val editable: Boolean
) : TitledFragmentFactory {

    AUTHENTIC_HISTORY(
        AuthenticItemHistoryFragment::class.java,
        R.string.common_desc_linefortune,
        true
    ),

    TALK_HISTORY(
        TalkItemHistoryFragment::class.java,
        R.string.common_desc_welreno,
        false
    );

    override fun getFragmentClass() = fragmentClass

    companion object {
        /**
         * Indexes entries by position, so 0 gives AUTHENTIC_HISTORY and 1 gives TALK_HISTORY; any
         * other index throws.
         */
        fun isEditableAt(index: Int): Boolean = entries[index].editable
    }
}
