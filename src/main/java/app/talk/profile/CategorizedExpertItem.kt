/*
 * Builds one pager page for one talk category. createFragment casts the inherited factory's
 * fragment to TalkCategorizedExpertsFragment and puts the category, show-all flag and grade into
 * its arguments; the category name is the page title.
 */
package app.talk.profile

import androidx.fragment.app.Fragment
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory
import pager.FragmentFactory
import talk.experts.TalkCategorizedExpertsFragment
import talk.experts.TalkCategorizedExpertsFragment.Companion.putArguments

class CategorizedExpertItem(
    private val category: TalkTopCategory,
    private val showAll: Boolean,
    private val grade: TalkExpertGrade?
) : FragmentFactory {
    /**
     * Must be assigned before getFragmentClass or createFragment runs, or the lateinit access
     * throws.
     */
    @get:JvmName("fragmentClassValue")
    lateinit var fragmentClass: Class<out TalkCategorizedExpertsFragment>
    override fun getFragmentClass(): Class<out TalkCategorizedExpertsFragment> = fragmentClass

    override fun createFragment(): Fragment {
        val fragment = super.createFragment() as TalkCategorizedExpertsFragment
        fragment.putArguments(category, showAll, grade)
        return fragment
    }

    override fun getTitle(): String =
        category.name
}
