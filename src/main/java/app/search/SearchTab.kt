/*
 * Supplies a pager with each search tab's fragment class and title string, and builds the argument
 * bundle that stores that tab's sort rule under the key "SORT_RULE".
 */
package app.search

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.common.SearchSortRule
import pager.TitledFragmentFactory

/**
 * Tab order follows declaration order, because createArguments matches a pager position against
 * each constant's ordinal.
 */
enum class SearchTab(private val fragmentClass: Class<out Fragment>, @param:StringRes private val titleId: Int) : TitledFragmentFactory {
    AUTHENTIC_FRAGMENT(AuthenticSearchResultFragment::class.java, R.string.common_desc_linefortune),
    TALK_FRAGMENT(TalkSearchResultFragment::class.java, R.string.common_desc_welreno);

    override fun getFragmentClass(): Class<out Fragment> = fragmentClass

    override val titleResId: Int get() = titleId

    companion object {
        // The talk tab gets the recommended sort order exactly when the authentic tab does not.
        fun createArguments(position: Int, isBelowZeroScore: Boolean, sortRule: SearchSortRule): Bundle? {
            var bundle: Bundle? = null
            // A position matching neither ordinal returns null. With isBelowZeroScore true, the
            // authentic tab gets RECOMMEND and the talk tab keeps the given sortRule; with false,
            // it is the other way round.
            if (position == AUTHENTIC_FRAGMENT.ordinal) {
                bundle = Bundle()
                bundle.putSerializable(
                    "SORT_RULE",
                    if (isBelowZeroScore) SearchSortRule.RECOMMEND else sortRule
                )
            } else if (position == TALK_FRAGMENT.ordinal) {
                bundle = Bundle()
                bundle.putSerializable(
                    "SORT_RULE",
                    if (!isBelowZeroScore) SearchSortRule.RECOMMEND else sortRule
                )
            }
            return bundle
        }
    }
}
