/*
 * Loads a paged list of TalkExpert entries from WelreNoDao into a MenuController and turns follow
 * and unfollow selections into submit tasks. Each selection change posts an
 * InviteState.CommonSubmitTask on state and does nothing more until an observer runs it. On
 * success the task updates the selection and refreshes the adapter. On failure it refreshes the
 * adapter and shows the mapped error as a toast. setupLoadStrategies must run before any selection
 * change, because the callbacks read controller.
 */
package follow

import androidx.lifecycle.LiveData
import app.bo.ExceptionMapper
import app.coroutine.withUI
import app.dao.WelreNoDao
import app.edit.Selectable
import app.lifecycle.SingleEventLiveData
import app.page.FeedItemType
import app.recyclerview.MenuController
import app.recyclerview.TypeInfoViewModel
import app.recyclerview.strategy.SimpleSt
import app.toolbox.StringResolver
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import app.animation.InviteState

class FollowRecommendationViewModel(private val sharedViewModel: SharedFortuneViewModel) : TypeInfoViewModel() {
    private val mutableState: SingleEventLiveData<InviteState> = SingleEventLiveData()
    val state: LiveData<InviteState> = mutableState

    /**
     * Assigned only in setupLoadStrategies; a task callback that runs before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: MenuController

    // Selection changes are applied only after the server accepted the follow / unfollow.
    private val welreNoItemCallback = object : Selectable.SelectedItem<TalkExpert>() {
        override fun addSelectedItem(item: TalkExpert) {
            mutableState.setValue(InviteState.CommonSubmitTask(
                { followExpert(item) },
                {
                    withUI {
                        // The base selection changes here, inside the success branch, so a failed
                        // request leaves it untouched.
                        super.addSelectedItem(item)
                        controller.adapter.notifyDataSetChanged()
                    }
                },
                { error ->
                    withUI {
                        // The adapter is refreshed even on failure, so rows are redrawn from the
                        // unchanged selection.
                        controller.adapter.notifyDataSetChanged()
                        StringResolver.showToastText(ExceptionMapper.toError(error).getMessageText())
                    }
                }
            ))
        }

        override fun removeSelectedItem(item: TalkExpert) {
            mutableState.setValue(InviteState.CommonSubmitTask(
                { unfollowExpert(item) },
                {
                    withUI {
                        super.removeSelectedItem(item)
                        controller.adapter.notifyDataSetChanged()
                    }
                },
                { error ->
                    withUI {
                        controller.adapter.notifyDataSetChanged()
                        StringResolver.showToastText(ExceptionMapper.toError(error).getMessageText())
                    }
                }
            ))
        }
    }
    /**
     * Exposes the callback object through the Selectable type, so callers' add and remove calls go
     * through the server round trip.
     */
    val welreNoItems: Selectable<TalkExpert> = welreNoItemCallback

    // A non-empty page replaces the empty header and is inserted at the top.
    private fun applyLoadStrategy(builder: SimpleSt.SimpleInit<PagedRvModel<TalkExpert>, Int>): SimpleSt<PagedRvModel<TalkExpert>, Int> {
        return builder.withMapper { response, editor ->
            if (response.result.isNullOrEmpty()) {
                return@withMapper editor
            }

            editor.setItemType(FeedItemType.FOLLOW_LIST_TALK_FORTUNE_ITEM_EMPTY_HEADER)
            editor.insertItem(0, response)
        }
    }

    private suspend fun followExpert(expert: TalkExpert) {
        WelreNoDao.likeExpert(expert)
    }

    private suspend fun unfollowExpert(expert: TalkExpert) {
        WelreNoDao.unfollowExpert(expert)
    }

    private suspend fun loadPage(pageNum: Int? = 0): PagedRvModel<TalkExpert> = WelreNoDao.getBookmarkedExperts(pageNum)

    fun setupLoadStrategies(controller: MenuController) {
        this.controller = controller

        SimpleSt.StSetup<Int>(
            FeedItemType.FOLLOW_LIST_TALK_EXPERT_RANKING_ITEM
        ).apply {
            // The initial load fetches page 0, the default of loadPage.
            applyLoadStrategy(setInit { loadPage() })
            // Later pages use whatever page number SimpleSt passes in.
            setMore { loadPage(it) }
        }.bindTo(controller)
    }
}
