/*
 * Holds the detail page's state as LiveData: the caller fetches a detail with loadItemDetail, then
 * passes it to setItemDetail, which publishes it and derives the history display type from its
 * purchase histories. The header click toggles that type, and the screen reports its scroll
 * offset.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.animation.InviteState
import app.dao.AuthenticFortuneDao
import jp.quatenex.linefortune.android.model.card.zenbevia.detail.HistoryType
import jp.quatenex.linefortune.android.model.card.zenbevia.detail.HistoryType.Companion.toHistoryType
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail
import jp.quatenex.linefortune.android.model.remote.mission.TutorialMissionHint

/** State of the authentic item detail page: the loaded detail, its purchase history and scroll offset. */
class ExpertViewModel : ViewModel() {

    private val stateData = MutableLiveData<InviteState>()
    val state: LiveData<InviteState> = stateData

    private val detailData = MutableLiveData<AuthenticItemDetail>()
    /**
     * itemDetail and detail expose the same underlying LiveData, so observers of either see the
     * same values.
     */
    val itemDetail: LiveData<AuthenticItemDetail> = detailData
    val detail: LiveData<AuthenticItemDetail> get() = detailData

    /**
     * The offset starts at 0 before the screen reports any scroll, and it is published as count.
     */
    private val scrollOffset = MutableLiveData(0)
    val count: LiveData<Int> = scrollOffset

    /**
     * UNKNOWN_TYPE stands until a detail is set.
     */
    private val historyTypeData = MutableLiveData(HistoryType.UNKNOWN_TYPE)
    val historyType: LiveData<HistoryType> = historyTypeData

    /**
     * Only fetches the detail and does not store it; nothing is shown until the result is passed
     * to setItemDetail.
     */
    suspend fun loadItemDetail(item: AuthenticFortuneItem, hint: TutorialMissionHint?): AuthenticItemDetail =
        with(AuthenticFortuneDao) { item.getItemDetail(hint) }

    fun setItemDetail(detail: AuthenticItemDetail) {
        detailData.value = detail
        // A null history list is treated as empty before the type is derived, so a detail without
        // histories still gets a type.
        historyTypeData.value = detail.histories.orEmpty().toHistoryType()
    }

    fun updateScrollOffset(offset: Int) {
        scrollOffset.value = offset
    }

    /** The history header: a collapsed list of several purchases opens, an open one collapses. */
    fun handleClick() {
        // Any type other than the two regular ones, including UNKNOWN_TYPE, is set back unchanged;
        // LiveData still notifies observers of that repeated value.
        historyTypeData.value = when (historyTypeData.value) {
            HistoryType.HISTORY_REGULAR_COLLAPSED_TYPE -> HistoryType.HISTORY_REGULAR_EXPANDED_TYPE
            HistoryType.HISTORY_REGULAR_EXPANDED_TYPE -> HistoryType.HISTORY_REGULAR_COLLAPSED_TYPE
            else -> historyTypeData.value
        }
    }

    fun onTitleClick() = handleClick()
}
