package app.talk.profile

import androidx.fragment.app.Fragment
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory
import pager.FragmentFactory
import talk.experts.CategorizedExpertsFragment

class CategorizedExpertItem(
    private val category: TalkTopCategory,
    private val showAll: Boolean,
    private val grade: TalkExpertGrade?
) : FragmentFactory {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var fragmentClass: Class<out CategorizedExpertsFragment>

    override fun createFragment(): Fragment {
        val fragment = super.createFragment() as CategorizedExpertsFragment
        // Arguments are set on every new fragment, so each recreated page carries the same
        // category, showAll and grade.
        CategorizedExpertsFragment.setupArguments(fragment, category, showAll, grade)
        return fragment
    }

    override val title
        get() = category.name
}
