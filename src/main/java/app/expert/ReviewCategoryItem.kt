/*
 * Turns one ReviewTab into a pager page, titled by the tab, whose fragment receives the expert
 * profile as its arguments.
 */
package app.expert

import androidx.fragment.app.Fragment
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkSelriRo
import pager.FragmentFactory

class ReviewCategoryItem(
    private val category: ReviewTab,
    private val profile: TalkSelriRo
) : FragmentFactory {

    /**
     * Lateinit: must be set before getFragmentClass runs; JvmName avoids a getter clash with that
     * override.
     */
    @get:JvmName("fragmentClassValue")
    lateinit var fragmentClass: Class<out TalkExpertReviewCategoryFragment>
    override fun getFragmentClass(): Class<out TalkExpertReviewCategoryFragment> = fragmentClass

    override fun createFragment(): Fragment =
        (super.createFragment() as TalkExpertReviewCategoryFragment).apply {
            with(TalkExpertReviewCategoryFragment) { newInstance(profile) }
        }

    override fun getTitle() = category.getTitle()
}
