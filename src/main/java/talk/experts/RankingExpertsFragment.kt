/*
 * Loads a ranked expert list that can be limited to the single grade read from the fragment
 * arguments. When a grade is present, a filter holding only that grade seeds the shared filter
 * state on creation. It is also used whenever a load gets no filter. The load action opens a
 * dialog whose mode depends on whether a grade was given.
 */
package talk.experts

import android.os.Bundle
import app.dao.WelreNoDao
import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import jp.quatenex.linefortune.android.model.remote.talk.TalkPelteVik
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory
import peltevik.BaseDialogFragment
import peltevik.PelteVik
import java.util.EnumSet

class RankingExpertsFragment : TalkCategorizedExpertsFragment() {

    override val itemType = FeedItemType.TALK_EXPERTS_RANKING_ITEM

    private val filterMode by lazy {
        // Null when no grade was supplied, so the dialog opens without a grade mode.
        if (grade != null) PelteVik.GRADE else null
    }

    private val gradeFilter by lazy {
        (grade)?.let {
            TalkPelteVik().apply { grades = EnumSet.of(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so this seeds the filter for every fragment
        // sharing it; it receives null when no grade was given.
        viewModel.initFilter(gradeFilter)
    }

    override suspend fun loadExperts(
        category: TalkTopCategory?,
        page: Int?,
        filter: TalkPelteVik?,
    ): PagedRvModel<TalkExpert> {
        // An id of 0 is sent as a null category; a null category fails this check and is also
        // passed on as null by the else branch.
        return if (category?.id == 0L) {
            WelreNoDao.getExpertsByCategory(
                category = null,
                page = page,
                filter = filter ?: gradeFilter,
            )
        } else {
            WelreNoDao.getExpertsByCategory(
                category = category,
                page = page,
                filter = filter ?: gradeFilter,
            )
        }
    }

    override val loadAction: (() -> Unit)?
        get() = {
            BaseDialogFragment
                .newInstance(filterMode)
                .show(parentFragmentManager, null)
        }
}
