/*
 * Lists the review tabs, pairing each with the fragment class to show and the string resource for
 * its title.
 */
package app.expert

import androidx.annotation.StringRes
import jp.quatenex.linefortune.android.R
import pager.TitledFragmentFactory

enum class ReviewTab(
    private val fragmentClass: Class<out TalkExpertReviewCategoryFragment>,
    @StringRes override val titleResId: Int
) : TitledFragmentFactory {

    /**
     * Order here sets tab order, since the pager adapter maps entries in sequence; REVIEW_ALL uses
     * the base fragment, whose channel stays null.
     */
    REVIEW_ALL(TalkExpertReviewCategoryFragment::class.java, R.string.common_desc_all),
    REVIEW_VIDEO(TalkExpertReviewVideoFragment::class.java, R.string.expertprofiletalkfortunereviewlist_tab_video),
    REVIEW_CHAT(ChatChannelFilter::class.java, R.string.expertprofiletalkfortunereviewlist_tab_chat),
    REVIEW_CALL(CallChannelFilter::class.java, R.string.expertprofiletalkfortunereviewlist_tab_call),
    REVIEW_MESSAGE(TalkExpertReviewMessageFragment::class.java, R.string.expertprofiletalkfortunereviewlist_tab_mail);

    override fun getFragmentClass() = fragmentClass

    companion object
}
