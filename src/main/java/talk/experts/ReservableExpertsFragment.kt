/*
 * Lists experts by category, with reservability driven by isAvailableForReservation: that flag
 * picks the dialog status and seeds a default filter, which the view model receives in onCreate
 * and loadExperts falls back to when no filter is given.
 */
package talk.experts

import android.os.Bundle
import app.dao.WelreNoDao
import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import jp.quatenex.linefortune.android.model.remote.talk.TalkPelteVik
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory
import peltevik.PelteVik
import peltevik.BaseDialogFragment

class ReservableExpertsFragment : TalkCategorizedExpertsFragment() {

    override val itemType: FeedItemType = FeedItemType.TALK_EXPERTS_ITEM

    /**
     * Evaluated once on first access; later changes to isAvailableForReservation are not
     * reflected.
     */
    val status by lazy {
        if (isAvailableForReservation) PelteVik.ONLINE_AVAILABLE_FOR_RESERVATION else PelteVik.ONLINE
    }

    private val defaultFilter by lazy {
        TalkPelteVik().apply {
            reservable = isAvailableForReservation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the same lazily built filter instance that loadExperts uses as its fallback.
        viewModel.initFilter(defaultFilter)
    }

    override suspend fun loadExperts(category: TalkTopCategory?, page: Int?, filter: TalkPelteVik?): PagedRvModel<TalkExpert> {
        return WelreNoDao.getCategoryExperts(
            (if (category?.id == 0L) null else category),
            page,
            filter ?: defaultFilter
        )
    }

    override val loadAction: (() -> Unit)? get() = {
        BaseDialogFragment.newInstance(status).show(childFragmentManager, null)
    }
}
