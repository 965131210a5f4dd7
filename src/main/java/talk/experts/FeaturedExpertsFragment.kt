/*
 * Lists featured talk experts: loadExperts fetches a page through WelreNoDao using the card held
 * by an activity-scoped view model, then sets the screen title from the response, and loadAction
 * opens a filter dialog with no preset status.
 */
package talk.experts

import androidx.fragment.app.viewModels
import app.util2.runOnMain
import app.dao.WelreNoDao
import app.page.FeedItemType
import app.talk.profile.FeaturedExpertsCardViewModel
import jp.quatenex.linefortune.android.model.card.talk.TalkFeaturedExpertsCard
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import jp.quatenex.linefortune.android.model.remote.talk.TalkPelteVik
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory
import peltevik.PelteVik
import peltevik.BaseDialogFragment

class FeaturedExpertsFragment : TalkCategorizedExpertsFragment() {

    override val itemType: FeedItemType = FeedItemType.TALK_EXPERTS_ITEM

    /**
     * Owner is the activity via requireActivity(), so this card instance is shared across
     * fragments of that activity.
     */
    private val featuredExpertsCardViewModel: FeaturedExpertsCardViewModel by viewModels({ requireActivity() })

    // A category without a positive id is treated as no category.
    private fun TalkTopCategory?.filterCategory(): TalkTopCategory? {
        return if ((this?.id ?: 0L) <= 0L) null else this
    }

    fun getCard(): TalkFeaturedExpertsCard = featuredExpertsCardViewModel.featuredExpertsCard

    override suspend fun loadExperts(category: TalkTopCategory?, page: Int?, filter: TalkPelteVik?): PagedRvModel<TalkExpert> =
        WelreNoDao.getFeaturedExperts(getCard(), category?.filterCategory(), page, filter).let {
            runOnMain {
                setTitle(it.title)
            }
            return@let it
        }

    override val loadAction: (() -> Unit)? get() = {
        BaseDialogFragment.newInstance(PelteVik.NONE).show(childFragmentManager, null)
    }
}
