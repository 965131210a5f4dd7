/*
 * Lists message-capable talk experts by fetching filtered pages from WelreNoDao, and its
 * loadAction opens the filter dialog preset to PelteVik.MESSAGE.
 */
package talk.experts

import app.dao.WelreNoDao
import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import jp.quatenex.linefortune.android.model.remote.talk.TalkPelteVik
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory
import peltevik.PelteVik
import peltevik.BaseDialogFragment

class MessageExpertsFragment : TalkCategorizedExpertsFragment() {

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

    override val loadAction: (() -> Unit)? get() = {
        BaseDialogFragment.newInstance(PelteVik.MESSAGE).show(childFragmentManager, null)
    }
}
