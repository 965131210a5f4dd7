package talk.experts

import app.dao.WelreNoDao
import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import jp.quatenex.linefortune.android.model.remote.talk.TalkPelteVik
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory
import talk.filter.ExpertFilter
import talk.filter.ExpertFilterDialogFragment

class MessageExpertsFragment : CategorizedExpertsFragment() {

    override val itemType: FeedItemType = FeedItemType.TALK_EXPERTS_MESSAGE_ITEM

    override suspend fun loadExperts(category: TalkTopCategory?, page: Int?, filter: TalkPelteVik?): PagedRvModel<TalkExpert> =
        if (category?.id == 0L) WelreNoDao.getFilteredExperts(
            null,
            page,
            filter
        ) else WelreNoDao.getFilteredExperts(
            category,
            page,
            filter
        )

    override fun getLoadAction(): (() -> Unit) = {
        ExpertFilterDialogFragment.newInstance(ExpertFilter.MESSAGE).show(childFragmentManager, null)
    }
}
