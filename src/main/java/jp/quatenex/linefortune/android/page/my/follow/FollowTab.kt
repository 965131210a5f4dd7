/*
 * Defines the two follow pages, each pairing a fragment class, a title string and whether editing
 * is allowed. The companion turns pager positions into that flag or into fragment arguments.
 */
package jp.quatenex.linefortune.android.page.my.follow

import android.os.Bundle
import androidx.fragment.app.Fragment
import follow.AuthenticFortuneFollowListFragment
import follow.FortuneFollowFragment
import jp.quatenex.linefortune.android.R
import pager.TitledFragmentFactory

enum class FollowTab(
    private val fragmentClass: Class<out Fragment>,
    private val titleId: Int,
    val editable: Boolean,
) : TitledFragmentFactory {

    AUTHENTIC_FOLLOW_LIST(FortuneFollowFragment::class.java, R.string.common_desc_linefortune, true),
    TALK_FOLLOW_LIST(AuthenticFortuneFollowListFragment::class.java, R.string.common_desc_welreno, false);

    override fun getFragmentClass() = fragmentClass
    override val titleResId: Int get() = titleId

    companion object {
        /**
         * The position indexes entries by ordinal, so 0 is editable and 1 is not; a position
         * outside 0..1 throws.
         */
        fun isEditableAt(position: Int) = entries[position].editable

        /**
         * Both known positions get the same bundle, with a null recommend stored as false; any
         * other position gets null.
         */
        fun createArguments(position: Int, recommend: Boolean?): Bundle? = when (position) {
            AUTHENTIC_FOLLOW_LIST.ordinal -> Bundle().apply {
                putBoolean("LANDING_RECOMMENDATION", recommend ?: false)
            }
            TALK_FOLLOW_LIST.ordinal -> Bundle().apply {
                putBoolean("LANDING_RECOMMENDATION", recommend ?: false)
            }
            else -> null
        }
    }
}
